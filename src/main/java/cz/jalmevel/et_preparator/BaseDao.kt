package cz.jalmevel.et_preparator

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

/**
 * Operations every entity DAO offers. insertIgnore returns the new rowid, or -1 when a row with the
 * same key exists; updateIgnore returns the number of rows changed.
 */
interface BaseDao<T> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg obj: T)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertIgnore(obj: T): Long

    @Delete
    fun delete(vararg obj: T)

    @Update
    fun update(vararg obj: T)

    @Update
    fun updateIgnore(obj: T): Int
}
