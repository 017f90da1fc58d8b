package cz.jalmevel.et_kutils

import android.content.Context

/**
 * Property form of [getAppContext].
 */
val appContext: Context
    get() = getAppContext()
