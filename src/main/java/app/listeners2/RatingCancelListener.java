/*
 * Runs when the rating bottom sheet dialog is cancelled. It passes the held fragment to a static
 * helper on the fragment's class, which handles the cancel.
 */
package app.listeners2;

import android.content.DialogInterface;

import com.ems.mybox.fragments.HomeOrderRatingBottomSheetDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class RatingCancelListener implements DialogInterface.OnCancelListener {
    /**
     * Fragment given to the helper; it is checked for null on each cancel.
     */
    public final HomeOrderRatingBottomSheetDialogFragment HomeOrderRatingBottomSheetDialogFragment;

    public RatingCancelListener(HomeOrderRatingBottomSheetDialogFragment homeOrderRatingBottomSheetDialogFragment) {
        this.HomeOrderRatingBottomSheetDialogFragment = homeOrderRatingBottomSheetDialogFragment;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        HomeOrderRatingBottomSheetDialogFragment homeOrderRatingBottomSheetDialogFragment = HomeOrderRatingBottomSheetDialogFragment;
        int i = HomeOrderRatingBottomSheetDialogFragment.DEFAULT_CODE;
        Intrinsics.checkNotNullParameter(homeOrderRatingBottomSheetDialogFragment, "this$0");
        // A cancel comes from back, an outside touch or cancel(), but not from a plain dismiss().
        // Only those paths reach this helper.
        HomeOrderRatingBottomSheetDialogFragment.saveClosedOrderId(homeOrderRatingBottomSheetDialogFragment);
    }
}
