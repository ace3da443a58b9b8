@file:JvmName("DialogExtensions")

package app.dialog

import android.content.Context
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.ems.mybox.R

/** While true, BaseActivity lets no touch through to its views. */
@JvmField
var blockTouches = false

/** An alert with [message] and OK; [onPositiveAction] runs on OK. It can't be dismissed otherwise. */
@JvmOverloads
fun Context.showMessage(message: String?, onPositiveAction: (() -> Unit)? = null) {
    AlertDialog.Builder(this)
        .setMessage(message)
        .setCancelable(false)
        .setPositiveButton(R.string.ok) { _, _ -> onPositiveAction?.invoke() }
        .show()
}

/**
 * The fragment's alert: [title] (if any), [message] and OK, which runs [onPositiveAction]. With
 * [layoutRes] the alert is that layout, its TextView `message` and its button `ok`.
 */
@JvmOverloads
fun Fragment.showFragmentAlert(
    message: String?,
    title: String? = null,
    onPositiveAction: (() -> Unit)? = null,
    @LayoutRes layoutRes: Int? = null
) {
    val builder = AlertDialog.Builder(requireContext()).setCancelable(false)
    if (layoutRes == null) {
        builder.setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.ok) { _, _ -> onPositiveAction?.invoke() }
            .show()
        return
    }
    val view = layoutInflater.inflate(layoutRes, null)
    view.findViewById<TextView>(R.id.message).text = message
    val dialog = builder.setView(view).show()
    view.findViewById<TextView>(R.id.ok).setOnClickListener {
        dialog.dismiss()
        onPositiveAction?.invoke()
    }
}

/** [showFragmentAlert] with a string resource. */
fun Fragment.showFragmentAlertRes(@StringRes message: Int) {
    showFragmentAlert(getString(message))
}

/**
 * A question with two buttons; each runs its action. A null button text means Yes or No.
 */
@JvmOverloads
fun Context.showConfirmDialog(
    title: String?,
    message: String?,
    positiveText: String?,
    onPositiveAction: (() -> Unit)?,
    negativeText: String? = null,
    onNegativeAction: (() -> Unit)? = null,
    cancelable: Boolean = true
) {
    AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(cancelable)
        .setPositiveButton(positiveText ?: getString(R.string.yes)) { _, _ -> onPositiveAction?.invoke() }
        .setNegativeButton(negativeText ?: getString(R.string.no)) { _, _ -> onNegativeAction?.invoke() }
        .show()
}

/** A text field holding [text]; OK passes what was typed to [onSubmit]. */
fun Fragment.showInputDialog(text: String, onSubmit: (String) -> Unit) {
    val input = EditText(requireContext())
    input.setText(text)
    AlertDialog.Builder(requireContext())
        .setView(input)
        .setPositiveButton(R.string.ok) { _, _ -> onSubmit(input.text.toString()) }
        .setNegativeButton(R.string.cancel, null)
        .show()
}
