package cz.jalmevel.et_preparator

import retrofit2.Retrofit

/**
 * Supplies the Retrofit instance that PreparatorClientFactory.create creates services from.
 */
abstract class BasePreparatorClientConfig {
    abstract val retrofit: Retrofit
}
