/*
 * Reads an XML text value as a URL, downloads that file through the given OkHttp client and stores
 * it locally, then hands the URL back wrapped in a StringPath. Writing returns the wrapped text.
 */
package cz.jalmevel.et_preparator.type_converters

import com.tickaroo.tikxml.TypeConverter

import cz.jalmevel.et_preparator.PreparatorUtils
import cz.jalmevel.et_preparator.StringPath

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody

class StringPathTypeConverter(val client: OkHttpClient): TypeConverter<StringPath> {
    override fun read(value: String?): StringPath {
        if (value != null && value.isNotBlank()){
            // The download blocks the calling thread, so read must not run on the Android main
            // thread.
            val inStream = downloadFileWithDynamicUrlAsync(value)
            if (inStream != null) {
                PreparatorUtils.saveToInternalStorage(inStream, value) //можно было бы еще и проверку сумм сделать
            }
        }
        // The StringPath is returned whether or not the download or save happened, and null input
        // becomes an empty path.
        return StringPath(value ?: "")
    }

    override fun write(value: StringPath?): String? {
        return value?.value
    }



    fun downloadFileWithDynamicUrlAsync(fileUrl: String): ResponseBody? {
        val request = Request.Builder().url(fileUrl).build()
        val response = client.newCall(request).execute()
        // An error answer is no file: it is closed and nothing is saved.
        if (!response.isSuccessful) { response.close(); return null }
        return response.body
    }
}
