package app.listeners2

import androidx.navigation.fragment.findNavController
import android.os.Bundle
import androidx.fragment.app.setFragmentResult
import com.ems.mybox.fragments.RatingBottomSheetDialogFragment

class RatingClickAction(private val fragment: RatingBottomSheetDialogFragment) : () -> Unit {
    /**
     * Posts the onClickRating result with an empty bundle, then leaves the sheet by navigating up.
     */
    override fun invoke() {
        fragment.setFragmentResult(
            "onClickRating",
            Bundle()
        )
        fragment.findNavController().navigateUp()
    }
}
