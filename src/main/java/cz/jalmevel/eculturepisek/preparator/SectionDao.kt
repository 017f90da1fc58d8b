/*
 * Runs caller-supplied SQL such as QueryHelper's, and observedEntities tell Room which tables'
 * changes re-run the LiveData.
 */
package cz.jalmevel.eculturepisek.preparator

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery
import cz.jalmevel.et_preparator.BaseDao

@Dao
interface SectionDao : BaseDao<Section> {

    /**
     * Lists every table that SectionPojo's relations read, so edits to items, controls or options
     * also refresh results.
     */
    @RawQuery(observedEntities = [Section::class, Item::class, Control::class, Option::class])
    fun getSectionsWithItems(query: SupportSQLiteQuery) : LiveData<List<SectionPojo>>

    @RawQuery(observedEntities = [Section::class])
    fun load(query: SupportSQLiteQuery) : LiveData<List<Section>>

}
