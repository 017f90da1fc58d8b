package cz.jalmevel.et_preparator

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query

@Dao
interface ContentDao : BaseDao<Content> {

    /**
     * Emits null while no Content row exists.
     */
    @Query("SELECT updateContentUrl FROM Content LIMIT 1")
    fun getUpdateContentUrl(): LiveData<String?>

}
