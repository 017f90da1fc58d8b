/*
 * Declares no queries of its own, so Option access comes only from BaseDao.
 */
package cz.jalmevel.eculturepisek.preparator

import androidx.room.Dao
import cz.jalmevel.et_preparator.BaseDao

@Dao
interface OptionDao : BaseDao<Option>
