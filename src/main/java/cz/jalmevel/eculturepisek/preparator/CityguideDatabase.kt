/*
 * Declares the Room database that holds content, items, sections, controls, options, dates and
 * attributes, stored through PreparatorConverter, and exposes one DAO per entity. getDatabase
 * builds the single instance on its first call and returns that same instance afterwards.
 */
package cz.jalmevel.eculturepisek.preparator

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import cz.jalmevel.eculturepisek.R
import cz.jalmevel.et_kutils.getAppContext
import cz.jalmevel.et_preparator.Content
import cz.jalmevel.et_preparator.ContentDao
import cz.jalmevel.et_preparator.PreparatorConverter

/**
 * Changing any entity needs a version bump. The builder below then drops and recreates the tables
 * instead of migrating them, so stored rows are lost.
 */
@Database(entities = arrayOf(
        Content::class,
        Item::class,
        Section::class,
        Control::class,
        Option::class,
        Date::class,
        Attribute::class
), version = 1)
@TypeConverters(PreparatorConverter::class)
abstract class CityguideDatabase : RoomDatabase() {

    abstract fun contentDao(): ContentDao
    abstract fun itemDao(): ItemDao
    abstract fun sectionDao(): SectionDao
    abstract fun controlDao(): ControlDao
    abstract fun optionDao(): OptionDao
    abstract fun dateDao(): DateDao
    abstract fun attributeDao(): AttributeDao

    companion object {

        private var dbInstance: CityguideDatabase? = null

        // Synchronized, so that callers on two threads at first use share one instance.
        @JvmStatic @Synchronized
        fun getDatabase(context: Context): CityguideDatabase {
            if (dbInstance == null) {
                // applicationContext keeps the long-lived instance from holding an activity. The
                // file name comes from getAppContext rather than from the passed context.
                dbInstance = Room.databaseBuilder(context.applicationContext,
                        CityguideDatabase::class.java,
                        getAppContext().getString(R.string.database_name))
                        .fallbackToDestructiveMigration()       // Schema changes drop the database instead of migrating it
                        .build()
            }
            // The assertion holds because the branch above assigns the field under the same lock.
            return dbInstance!!
        }
    }
}
