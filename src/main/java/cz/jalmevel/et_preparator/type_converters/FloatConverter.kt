/*
 * Converts Float values to and from XML text for tikxml; null passes through, and empty or
 * unparseable text reads as null instead of failing.
 */
package cz.jalmevel.et_preparator.type_converters

import com.tickaroo.tikxml.TypeConverter

class FloatConverter: TypeConverter<Float> {
    override fun write(value: Float?): String? {
        return value?.toString()
    }

    override fun read(value: String?): Float? {
        var ret:Float? = null
        if (value != null && value.isNotEmpty()) {
            try {
                 ret = value.toFloat()
            } catch (e: Exception){

            }
        }

        return ret
    }
}
