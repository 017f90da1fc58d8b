package cz.jalmevel.et_preparator

class PreparatorClientFactory {
    companion object {
        // Creates a Retrofit service of type K from the given client config
        inline fun <reified K> create(cfg:BasePreparatorClientConfig= DefaultClientConfig()):K{
            val retrofit = cfg.retrofit
            return retrofit.create(K::class.java)
        }

    }

}
