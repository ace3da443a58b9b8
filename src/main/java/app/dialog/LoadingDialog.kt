package app.dialog

import android.app.ProgressDialog
import android.content.Context
import android.util.SparseBooleanArray

/**
 * The app's loading spinner. Callers that show it for several reasons at once mark each in
 * [flags]; [clearFlag] closes it when no reason is left.
 */
class LoadingDialog(context: Context) : ProgressDialog(context) {

    val flags = SparseBooleanArray()

    fun clearFlag(flag: Int) {
        flags.delete(flag)
        if (flags.size() == 0) dismiss()
    }
}
