/*
 * Sets up the rating sheet: the starting value is the "rate" argument, or else the bar's own
 * value, raised to at least 1. Each change of the bar refreshes the star image and label through
 * updateRatingStars. Dragging the sheet is switched off when the dialog is created and after that
 * follows touches on the bar, and the confirm button passes the click to ClickActionListener with
 * code 16.
 */
package com.ems.mybox.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.click.ClickActionListener
import app.databinding.AbstractRatingSheetBinding
import app.listeners2.BaseScreenFragment
import com.ems.mybox.R
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * A bottom sheet where the user rates a plan. Confirming sends the bar's value (addRating); once
 * the answer is shown, the "onClickRating" result tells my plans to reload.
 */
class RatingBottomSheetDialogFragment : BaseScreenFragment() {

    lateinit var binding: AbstractRatingSheetBinding
    var title: String = "Rating"
    var bottomSheetDialog: BottomSheetDialog? = null

    override fun getScreenName(): String {
        return title
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The cast throws if the base class builds any other dialog type.
        bottomSheetDialog = dialog as BottomSheetDialog
        // Dragging stays off until a first touch on the rating bar ends and turns it on.
        bottomSheetDialog?.behavior?.isDraggable = false
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AbstractRatingSheetBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.close.setOnClickListener {
            barBackPress()
        }

        // A missing or non-numeric "rate" falls back to the bar's current value.
        var rating = arguments?.getString("rate")?.toFloatOrNull()
            ?: binding.ratingBar.getRating()
        // E.g. "0.4" becomes 1.0, while "3.7" is kept here.
        rating = if (rating < 1.0f) {
            1.0f
        } else {
            rating
        }


        // toInt truncates, so 3.7 sets three stars.
        binding.ratingBar.setRating(rating.toInt())
        updateRatingStars()
        // The handler rereads the value from the bar instead of using the callback's argument.
        binding.ratingBar.setOnRatingChange { rating ->
            updateRatingStars()
        }

        // Dragging the sheet is blocked while the rating bar is touched.
        binding.ratingBar.setOnTouchStarted {
            bottomSheetDialog?.behavior?.isDraggable = false
        }

        binding.ratingBar.setOnTouchEnd {
            bottomSheetDialog?.behavior?.isDraggable = true
        }


        binding.confirm.setOnClickListener {
            // The fragment and code 16 are passed on to ClickActionListener, which handles the
            // actual send.
            ClickActionListener(this, 16).onClick(it)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun updateRatingStars() {
        val rating = binding.ratingBar.getRating()
        // The checks are exact float comparisons: 0, 1 and any value that is not a whole number
        // from 2 to 5, such as 2.5 or 6, all show one star and the very bad label.
        if (rating == 0f) {
            binding.smily.setImageResource(R.drawable.star_1_star)
            binding.ratingText.setText(getString(R.string.very_bad))
        } else if (rating == 1f) {
            binding.smily.setImageResource(R.drawable.star_1_star)
            binding.ratingText.setText(getString(R.string.very_bad))
        } else if (rating == 2f) {
            binding.smily.setImageResource(R.drawable.star_2_star)
            binding.ratingText.setText(getString(R.string.bad))
        } else if (rating == 3f) {
            binding.smily.setImageResource(R.drawable.star_3_star)
            binding.ratingText.setText(getString(R.string.satisfactory))
        } else if (rating == 4f) {
            binding.smily.setImageResource(R.drawable.star_4_star)
            binding.ratingText.setText(getString(R.string.good))
        } else if (rating == 5f) {
            binding.smily.setImageResource(R.drawable.star_5_star)
            binding.ratingText.setText(getString(R.string.excellent))
        } else {
            binding.smily.setImageResource(R.drawable.star_1_star)
            binding.ratingText.setText(getString(R.string.very_bad))
        }
    }

    /** Closes the sheet, as the bar's back button does. */
    fun barBackPress() {
        dismiss()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
