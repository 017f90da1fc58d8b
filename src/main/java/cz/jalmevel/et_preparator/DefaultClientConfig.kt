package cz.jalmevel.et_preparator

import com.tickaroo.tikxml.TikXml
import com.tickaroo.tikxml.retrofit.TikXmlConverterFactory
import cz.jalmevel.et_preparator.type_converters.StringPathTypeConverter
import cz.jalmevel.et_preparator.typeadapters.CommandsTypeAdapter
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * XML responses through TikXml, calls returned as LiveData<ApiResponse<T>>. The base URL is a
 * placeholder: every call passes its full URL with @Url.
 */
open class DefaultClientConfig : BasePreparatorClientConfig() {

    val client = OkHttpClient()

    override val retrofit: Retrofit = Retrofit.Builder()
            .baseUrl("http://localhost/")
            .client(client)
            .addConverterFactory(TikXmlConverterFactory.create(TikXml.Builder()
                    .exceptionOnUnreadXml(false)
                    .addTypeAdapter(Commands::class.java, CommandsTypeAdapter())
                    .addTypeConverter(StringPath::class.java, StringPathTypeConverter(client))
                    .build()))
            .addCallAdapterFactory(LiveDataCallAdapterFactory())
            .build()
}
