/*
 * Whenever the rating sheet's dialog is dismissed, this listener records the closed order id
 * through the fragment's static saveClosedOrderId.
 */
package app.listeners2;

import android.content.DialogInterface;

import com.ems.mybox.fragments.HomeOrderRatingBottomSheetDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class RatingDismissListener implements DialogInterface.OnDismissListener {
    public final HomeOrderRatingBottomSheetDialogFragment fragment;

    @Override
    public final void onDismiss(DialogInterface dialog) {
        HomeOrderRatingBottomSheetDialogFragment frag = this.fragment;
        int defaultValue = HomeOrderRatingBottomSheetDialogFragment.defaultValue;
        Intrinsics.checkNotNullParameter(frag, "this$0");
        // The fragment is passed explicitly because saveClosedOrderId is static.
        HomeOrderRatingBottomSheetDialogFragment.saveClosedOrderId(frag);
    }

    public RatingDismissListener(HomeOrderRatingBottomSheetDialogFragment fragment) {
        this.fragment = fragment;
    }
}
