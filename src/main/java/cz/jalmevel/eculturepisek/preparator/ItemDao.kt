/*
 * Room DAO for Item, where load observes one item by guid together with its related rows.
 */
package cz.jalmevel.eculturepisek.preparator

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import cz.jalmevel.et_preparator.BaseDao

@Dao
interface ItemDao : BaseDao<Item> {

    @Query("SELECT * from Item WHERE guid = :itemGuid LIMIT 1")
    fun load(itemGuid: Long): LiveData<ItemPojo>

}
