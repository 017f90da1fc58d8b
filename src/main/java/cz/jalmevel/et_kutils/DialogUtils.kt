/*
 * Builds and immediately shows dialogs from a Context or Activity, mostly through Anko's alert
 * builder with fixed button labels. Only the full-screen helper returns its Dialog, so callers can
 * look up views in it or dismiss it; the others keep no reference to the dialog they show.
 */
package cz.jalmevel.et_kutils

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.Window
import org.jetbrains.anko.alert

fun Context.showVersionDialog(name: String, code: Int) {
    this.alert {
        title = "Version"
        message = ("name: $name" + "\ncode: $code")
        positiveButton("OK") { }
    }.show()
}

fun Context.showOkDialog(title: String, text: String, okAction: ((dialog: DialogInterface) -> Unit)? = null) {
    this.alert {
        this.title = title
        this.message = text
        // Back presses and outside taps cannot close it, so the OK button is the only way out; a
        // null okAction becomes a no-op.
        isCancelable = false
        positiveButton("OK", okAction ?: {})
    }.show()
}

fun Context.showOkCancelDialog(title: String, text: String, okAction: ((dialog: DialogInterface) -> Unit)? = null, cancelAction: ((dialog: DialogInterface) -> Unit)? = null) {
    this.alert {
        this.title = title
        this.message = text
        isCancelable = false
        positiveButton("OK", okAction ?: {})
        negativeButton("Zrušit", cancelAction ?: {})
    }.show()
}

fun Context.showMissingImplementationDialog() {
    this.alert {
        this.title = "Funkce není implementována"
        this.message = "Na této funkci se pracuje, omlouváme se."
        this.isCancelable = false
        positiveButton("OK") { }
    }.show()
}

fun Activity.getAndShowFullscreenDialog(activity: Activity, layoutRes: Int): Dialog {
    val dialog = Dialog(activity, android.R.style.Theme_Dialog)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setContentView(layoutRes)
    // Sizing the window after setContentView and giving it a transparent background lets the
    // layout fill the screen without the theme's frame.
    dialog.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
    dialog.setCanceledOnTouchOutside(true)
    dialog.show()

    return dialog
}

fun Activity.showAlertDialog(text: String) {
    // Both buttons only dismiss the dialog, and their labels come from the app's string resources.
    AlertDialog.Builder(this)
            .setTitle("")
            .setMessage(text)
            .setPositiveButton(getString(R.string.ok)) { _, _ ->

            }
            .setNegativeButton(getString(R.string.cancel)) { _, _ ->

            }
            .show()
}
