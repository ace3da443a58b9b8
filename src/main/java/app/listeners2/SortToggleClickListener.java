/*
 * Handles two restaurant-screen clicks, picked by mode. Mode 0 hides the keyboard from the search
 * field. Any other mode flips the price sort order, relabels the sort control and reapplies the
 * filter.
 */
package app.listeners2;

import android.view.View;
import android.widget.TextView;

import com.ems.mybox.R;
import com.ems.mybox.fragments.RestaurantsFragment_NEW_NOT_COMPLETED;

import app.databinding.FilterSortBaseBinding;

import kotlin.jvm.internal.Intrinsics;

import app.helpers.ViewUtils;

public final class SortToggleClickListener implements View.OnClickListener {
    public final int mode;  // 0 hides the keyboard, otherwise toggles the price sort
    public final RestaurantsFragment_NEW_NOT_COMPLETED fragment;

    public SortToggleClickListener(RestaurantsFragment_NEW_NOT_COMPLETED fragment, int mode) {
        this.mode     = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (mode == 0) {
            RestaurantsFragment_NEW_NOT_COMPLETED restaurantsFragment = fragment;
            int defaultIndex = RestaurantsFragment_NEW_NOT_COMPLETED.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(restaurantsFragment, "this$0");
            ViewUtils.hideKeyboardFromView(restaurantsFragment.getBinding().searchField);
        } else {
            RestaurantsFragment_NEW_NOT_COMPLETED restaurantsFragment2 = fragment;
            int defaultIndex2 = RestaurantsFragment_NEW_NOT_COMPLETED.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(restaurantsFragment2, "this$0");

            Boolean bool = restaurantsFragment2.priceAscending;
            // A null order counts as descending, so the first tap sets it to true (ascending);
            // later taps alternate.
            restaurantsFragment2.priceAscending = bool != null ? !bool.booleanValue() : true;

            FilterSortBaseBinding fsb = restaurantsFragment2.sortBinding;
            // The label update is skipped when the sort binding, its layout or its text1 view is
            // missing, but applyFilter still runs.
            if (fsb != null) {
                View sortByLayout = fsb.sortByLayout;
                if (sortByLayout != null) {
                    TextView textView = (TextView) sortByLayout.findViewById(android.R.id.text1);
                    if (textView != null) {
                        Boolean bool2 = restaurantsFragment2.priceAscending;
                        // Null again reads as true, matching the toggle above: true shows
                        // priceLowToHigh and false shows priceLowToLow.
                        textView.setText((bool2 != null ? bool2.booleanValue() : true)
                                ? R.string.priceLowToHigh : R.string.priceLowToLow);
                    }
                }
            }
            // Called last, after the new order is stored on the fragment and the label updated.
            restaurantsFragment2.applyFilter();
        }
    }
}
