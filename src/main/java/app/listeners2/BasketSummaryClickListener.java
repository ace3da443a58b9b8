/*
 * Handles two taps on the basket summary, chosen by a mode fixed at construction. Mode 0 flips the
 * selected state of one image view. Any other mode first registers a result listener and then
 * navigates to the meal selection screen, passing along the plan's id, start date, restaurant id
 * and end date.
 */
package app.listeners2;

import androidx.navigation.fragment.NavHostFragment;
import androidx.fragment.app.FragmentKt;
import android.view.View;

import com.ems.mybox.R;
import com.ems.mybox.fragments.BasketSummaryFragment;

import app.bundle.BundleUtils;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * Mode 0 toggles a view in place; any other mode leaves the screen, so the two branches share
 * nothing but the held fragment.
 */
public final class BasketSummaryClickListener implements View.OnClickListener {
    public final int mode;
    public final BasketSummaryFragment BasketSummaryFragment;

    public BasketSummaryClickListener(BasketSummaryFragment basketSummaryFragment, int i) {
        this.mode = i;
        this.BasketSummaryFragment = basketSummaryFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                BasketSummaryFragment basketSummaryFragment = BasketSummaryFragment;
                int i = BasketSummaryFragment.NO_VALUE;
                Intrinsics.checkNotNullParameter(basketSummaryFragment, "this$0");
                // Reads the current selected state and writes back its opposite, so each tap flips
                // it, for example false to true on the first tap.
                basketSummaryFragment.getBinding().imageView3.setSelected(!basketSummaryFragment.getBinding().imageView3.isSelected());
                return;
            }
            default: {
                BasketSummaryFragment basketSummaryFragment = BasketSummaryFragment;
                int i = BasketSummaryFragment.NO_VALUE;
                Intrinsics.checkNotNullParameter(basketSummaryFragment, "this$0");
                // Registered before navigating so that a result sent under this key by the next
                // screen is delivered; the listener is one shared instance, not one per click.
                FragmentKt.setFragmentResultListener(basketSummaryFragment, "save_subscription_on_menuReselection_done", BundleResultListener.INSTANCE);
                // The four plan values travel as named arguments built against this fragment;
                // getPlan() is called once for each value.
                NavHostFragment.findNavController(basketSummaryFragment)
                        .navigate(R.id.selectedMealsFragment, BundleUtils.fragmentBundleOf(basketSummaryFragment, new Pair[]{new Pair("plan_id", basketSummaryFragment.getPlan().getPlanId()), new Pair("start_date", basketSummaryFragment.getPlan().getStartDate()), new Pair("restaurant_id", basketSummaryFragment.getPlan().getRestaurantId()), new Pair("end_date", basketSummaryFragment.getPlan().getEndDate())}));
                return;
            }
        }
    }
}
