package com.ems.mybox.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.helpers.buildRequestParams
import app.helpers.isStatusSuccess
import app.network.ApiService
import com.ems.mybox.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch

/**
 * Asks to confirm a rating of [rate] stars for [orderId]. Confirm sends it (addRating) and hands
 * [onResult] whether the server accepted it; cancel only closes the sheet.
 */
class ConfirmRatingBottomSheetDialogFragment(
    private val orderId: String? = null,
    private val rate: String = "",
    private val onResult: (Boolean) -> Unit = {}
) : BottomSheetDialogFragment() {

    private var onDismissAction: (() -> Unit)? = null

    /** [action] runs whenever this sheet is closed, by any route. */
    fun setOnDismissListener(action: () -> Unit) {
        onDismissAction = action
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (a rotation, a restored process), the sheet has lost its order,
        // rating and callback: it closes, and the rating sheet under it asks again.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        val padding = (16 * resources.displayMetrics.density).toInt()
        val message = TextView(context).apply {
            text = getString(R.string.hoeDoYouRate) + " : " + "\u2605".repeat(rate.toIntOrNull() ?: 0)
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
        }
        val confirm = Button(context).apply {
            setText(R.string.rating_confirm)
            setOnClickListener {
                isEnabled = false
                submit()
            }
        }
        val cancel = Button(context).apply {
            setText(R.string.cancel)
            setOnClickListener { dismiss() }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(message)
            addView(confirm)
            addView(cancel)
        }
    }

    private fun submit() {
        lifecycleScope.launch {
            val accepted = try {
                isStatusSuccess(
                    ApiService.getInstance().addRating(
                        buildRequestParams("order_id" to orderId, "rating_point" to rate)
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
            onResult(accepted)
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A dialog torn down with its activity (state already saved) is not closed by the user.
        if (!isStateSaved) onDismissAction?.invoke()
    }
}
