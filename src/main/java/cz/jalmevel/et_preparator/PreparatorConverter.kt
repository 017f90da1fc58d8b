package cz.jalmevel.et_preparator

import androidx.room.TypeConverter

/**
 * Room stores a StringPath as its TEXT value.
 */
class PreparatorConverter {

    @TypeConverter
    fun stringPathToString(path: StringPath?): String? = path?.value

    @TypeConverter
    fun stringToStringPath(value: String?): StringPath? = value?.let { StringPath(it) }
}
