// Stand-in for Anko's alert dialog builder: not the real library; only the members this project
// calls, built over the framework's android.app.AlertDialog.Builder.
package org.jetbrains.anko

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

fun Context.alert(init: AlertBuilder.() -> Unit): AlertBuilder = AlertBuilder(this).apply(init)

class AlertBuilder(ctx: Context) {
    private val builder = AlertDialog.Builder(ctx)

    var title: CharSequence? = null
    var message: CharSequence? = null
    var isCancelable: Boolean = true

    fun positiveButton(text: String, onClicked: (dialog: DialogInterface) -> Unit) {
        builder.setPositiveButton(text) { dialog, _ -> onClicked(dialog) }
    }

    fun negativeButton(text: String, onClicked: (dialog: DialogInterface) -> Unit) {
        builder.setNegativeButton(text) { dialog, _ -> onClicked(dialog) }
    }

    fun show(): AlertDialog = builder
        .setTitle(title)
        .setMessage(message)
        .setCancelable(isCancelable)
        .show()
}
