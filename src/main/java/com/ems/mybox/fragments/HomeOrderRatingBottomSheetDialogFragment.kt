/*
 * Shows a bottom sheet that asks the user to rate an order. The question is built from the
 * restaurant and plan names in the arguments, and the star bar picks a face image and a label.
 * Confirm opens ConfirmRatingBottomSheetDialogFragment with the order id and a whole-star rating.
 * When its callback gets true, the order id is added to the list of closed prompts stored in
 * preferences; when it gets false, the soft keyboard is requested. In both cases this sheet is
 * dismissed. onCreateDialog has to run before onViewCreated, because bottomSheetDialog is set
 * there and onViewCreated uses it to attach the dismiss and cancel listeners and to toggle
 * dragging.
 */
package com.ems.mybox.fragments

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context.INPUT_METHOD_SERVICE
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import com.ems.mybox.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.databinding.AbstractRatingDialogBinding
import app.helpers.AppPrefs
import app.click.ClickHandler
import app.listeners2.BaseScreenFragment
import app.listeners2.RatingCancelListener
import app.listeners2.RatingDismissListener

class HomeOrderRatingBottomSheetDialogFragment : BaseScreenFragment() {

    override fun getScreenName() = "Rating"

    lateinit var binding: AbstractRatingDialogBinding

    private var bottomSheetDialog: BottomSheetDialog? = null

    companion object {
        const val defaultValue = 0

        /** The sheet was closed without rating: the order is not asked about again. */
        @JvmStatic
        fun notifyOrderClosed(fragment: HomeOrderRatingBottomSheetDialogFragment) {
            saveClosedOrderId(fragment)
        }

        const val DEFAULT_CODE = 0

        // Appends the order id to the space-separated list of closed rating prompts
        @JvmStatic fun saveClosedOrderId(fragment: HomeOrderRatingBottomSheetDialogFragment) {

            fragment.arguments?.getString("order_id")

            val prefs = AppPrefs
            val preferences = prefs.preferences
            val closedIds = preferences.getString("homeRateClosedIDS_2", null)

            // When nothing useful is stored yet, the order id alone becomes the new value, with no
            // leading space.
            val value = if (closedIds.isNullOrBlank()) {
                fragment.arguments?.getString("order_id")
            } else {
                "$closedIds ${fragment.arguments?.getString("order_id")}"
            }

            prefs.saveString("homeRateClosedIDS_2", value)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds because the base class is expected to build a BottomSheetDialog; if it
        // builds anything else, this throws ClassCastException.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        bottomSheetDialog = dialog

        bottomSheetDialog?.behavior?.apply {
            // Dragging starts off. It is turned on only after the first touch on the star bar
            // ends.
            isDraggable = false
        }

        val orderId = arguments?.getString("order_id") ?: return dialog

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AbstractRatingDialogBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * The rating is compared by exact float value. Zero and any value that is not a whole star,
     * such as 2.5, fall through to the one-star face and the "very bad" text. Example: 3f shows
     * star_3_star with "satisfactory".
     */
    fun updateRatingLabel() {
        binding.apply {
            val displayRate = ratingBar.rating
            when {
                displayRate == 0f -> {
                    smiley.setImageResource(R.drawable.star_1_star)
                    ratingText.text = getString(R.string.very_bad)
                }

                displayRate == 1f -> {
                    smiley.setImageResource(R.drawable.star_1_star)
                    ratingText.text = getString(R.string.very_bad)
                }

                displayRate == 2f -> {
                    smiley.setImageResource(R.drawable.star_2_star)
                    ratingText.text = getString(R.string.bad)
                }

                displayRate == 3f -> {
                    smiley.setImageResource(R.drawable.star_3_star)
                    ratingText.text = getString(R.string.satisfactory)
                }

                displayRate == 4f -> {
                    smiley.setImageResource(R.drawable.star_4_star)
                    ratingText.text = getString(R.string.good)
                }

                displayRate == 5f -> {
                    smiley.setImageResource(R.drawable.star_5_star)
                    ratingText.text = getString(R.string.excellent)
                }

                else -> {
                    smiley.setImageResource(R.drawable.star_1_star)
                    ratingText.text = getString(R.string.very_bad)
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            close.setOnClickListener {
                // Records the order as closed and closes the sheet.
                ClickHandler(this@HomeOrderRatingBottomSheetDialogFragment, 17).onClick(it)
            }

            arguments?.getString("order_id")
            // The listeners are set only if onCreateDialog already stored the dialog. If
            // bottomSheetDialog is null, these safe calls do nothing.
            bottomSheetDialog?.setOnDismissListener(RatingDismissListener(this@HomeOrderRatingBottomSheetDialogFragment))

            bottomSheetDialog?.setOnCancelListener(RatingCancelListener(this@HomeOrderRatingBottomSheetDialogFragment))

            // The header reads "<question>  <restaurant>", then a new line, then "<plan>" and a
            // question mark. The mark is the Arabic one when AppPrefs.languageFlag is true.
            header.text =
                getString(R.string.hoeDoYouRate) + "  " + arguments?.getString("restaurant_name") + "\n" +
                        arguments?.getString("plan_name") + if (AppPrefs.languageFlag) "؟" else "?"

            // A "rate" argument that is missing or not a number falls back to the bar's current
            // rating.
            val receivedRate = arguments?.getString("rate")?.toFloatOrNull()
            val mInitRate = receivedRate ?: ratingBar.rating
            var rate = mInitRate

            // The rating is raised to at least one star and then cut to an Int. Example: "0"
            // becomes 1 and "4.9" becomes 4.
            if (rate < 1f) {
                rate = 1f
            }

            ratingBar.setRating(rate.toInt()) // Set initial rating

            updateRatingLabel() // Set initial label and image based on rating

            ratingBar.setOnRatingChange {
                updateRatingLabel()
            }

            // Keep the sheet from being dragged while the rating changes
            ratingBar.setOnTouchStarted {
                // Dragging is turned off while a finger is on the star bar, so a swipe changes the
                // rating and does not move the sheet.
                bottomSheetDialog?.behavior?.isDraggable = false
            }

            ratingBar.setOnTouchEnd {
                bottomSheetDialog?.behavior?.isDraggable = true
            }

            confirm.setOnClickListener {
                // The rating is sent as a whole-number string, so 4.0 becomes "4".
                val dialog = ConfirmRatingBottomSheetDialogFragment(
                    arguments?.getString("order_id"),
                    binding.ratingBar.rating.toInt().toString(),
                ) { responseRes ->
                    if (responseRes)
                        saveClosedOrderId(this@HomeOrderRatingBottomSheetDialogFragment)
                    else {
                        val imm = requireContext().getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.showSoftInput(requireView(), InputMethodManager.SHOW_IMPLICIT)
                    }
                    // This runs after either result, so the rating sheet closes whether or not the
                    // confirmation succeeded.
                    dismiss()
                }.apply {
                    // If the confirmation sheet is dismissed any other way, this sheet is
                    // dismissed as well.
                    setOnDismissListener {
                        dismiss()
                    }
                }
                // The confirmation is shown with the child fragment manager, so it belongs to this
                // fragment.
                dialog.show(childFragmentManager, dialog.tag)
            }
        }
    }
}

/** The face that matches the chosen number of stars. */
private val AbstractRatingDialogBinding.smiley
    get() = smily
