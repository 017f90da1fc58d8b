/*
 * Room DAO for Attribute rows; every operation comes from BaseDao.
 */
package cz.jalmevel.eculturepisek.preparator

import androidx.room.Dao
import cz.jalmevel.et_preparator.BaseDao

@Dao
interface AttributeDao : BaseDao<Attribute>
