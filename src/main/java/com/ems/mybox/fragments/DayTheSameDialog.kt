package com.ems.mybox.fragments

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.ems.mybox.R

/**
 * Asks to keep the meals shown for the day; Save runs onSaveCallback. With the "withCancel"
 * argument set (any value) a Cancel button closes the dialog without saving.
 */
class DayTheSameDialog : DialogFragment() {

    var onSaveCallback: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(R.string.app_name)
            .setPositiveButton(R.string.save) { _, _ -> onSaveCallback?.invoke() }
        if (arguments?.containsKey("withCancel") == true) {
            builder.setNegativeButton(R.string.cancel, null)
        }
        return builder.create()
    }
}
