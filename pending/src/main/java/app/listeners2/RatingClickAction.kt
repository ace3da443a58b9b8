package app.listeners2

import androidx.navigation.fragment.findNavController
import app.extensions.logEvent
import app.utils.BundleUtils
import com.ems.mybox.fragments.RatingBottomSheetDialogFragment

class RatingClickAction(private val fragment: RatingBottomSheetDialogFragment) : () -> Unit {
    /**
     * Logs the click with an empty bundle, then leaves the sheet by navigating up.
     */
    override fun invoke() {
        fragment.logEvent(
            "onClickRating",
            BundleUtils.emptyBundle()
        )
        fragment.findNavController().navigateUp()
    }
}
