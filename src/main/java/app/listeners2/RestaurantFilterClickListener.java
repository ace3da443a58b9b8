/*
 * Handles two restaurant-screen clicks, picked by mode. Mode 0 opens the filter screen and passes
 * the fragment's searchQuery as filterCSV. Any other mode shows a confirm dialog built from string
 * resources that asks whether to go to the meals.
 */
package app.listeners2;

import app.dialog.DialogExtensions;
import androidx.navigation.fragment.NavHostFragment;
import androidx.core.os.BundleKt;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ems.mybox.R;
import com.ems.mybox.fragments.RestaurantsFragment_NEW_NOT_COMPLETED;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

public final class RestaurantFilterClickListener implements View.OnClickListener {
    public final int mode;  // 0 opens the filter, otherwise asks whether to go to the meals
    public final RestaurantsFragment_NEW_NOT_COMPLETED fragment;

    public RestaurantFilterClickListener(RestaurantsFragment_NEW_NOT_COMPLETED fragment, int mode) {
        this.mode     = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (mode == 0) {
            RestaurantsFragment_NEW_NOT_COMPLETED restaurantsFragment = fragment;
            int defaultIndex = RestaurantsFragment_NEW_NOT_COMPLETED.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(restaurantsFragment, "this$0");
            // searchQuery is read at click time, so the filter screen gets the query as it stands
            // when tapped.
            NavHostFragment.findNavController(restaurantsFragment).navigate(R.id.filterFragment, BundleKt.bundleOf(new Pair[]{
                    new Pair<>("filterCSV", restaurantsFragment.searchQuery)}));
        } else {
            RestaurantsFragment_NEW_NOT_COMPLETED restaurantsFragment2 = fragment;
            int defaultIndex2 = RestaurantsFragment_NEW_NOT_COMPLETED.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(restaurantsFragment2, "this$0");
            // requireActivity throws if the fragment is not attached, so a tap after detach fails
            // here before any dialog shows.
            FragmentActivity activity = restaurantsFragment2.requireActivity();
            String appName = restaurantsFragment2.getString(R.string.app_name);
            String goToMeals = restaurantsFragment2.getString(R.string.goToMealsQn);
            String no = restaurantsFragment2.getString(R.string.no);
            String yes = restaurantsFragment2.getString(R.string.yes);
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            Intrinsics.checkNotNullExpressionValue(appName, "getString(R.string.app_name)");
            // Arguments go in this order: title, message, yes label, the GoToMealsAction built on
            // this fragment, and finally the no label.
            DialogExtensions.showConfirmDialog(
                    activity, appName, goToMeals, yes, new GoToMealsAction(restaurantsFragment2), no);
        }
    }
}
