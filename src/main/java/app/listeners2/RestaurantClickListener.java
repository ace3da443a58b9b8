/*
 * Handles two buttons on the restaurants screen, picked by mode. Mode 0 navigates to the basket
 * with no arguments. Any other mode opens the duration filter and forwards the fragment's
 * subscription_type_id_s_datas argument.
 */
package app.listeners2;

import androidx.navigation.fragment.NavHostFragment;
import androidx.core.os.BundleKt;
import android.view.View;

import com.ems.mybox.R;
import com.ems.mybox.fragments.RestaurantsFragment_NEW_NOT_COMPLETED;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

public final class RestaurantClickListener implements View.OnClickListener {
    public final int mode;  // 0 opens the basket, otherwise the duration filter
    public final RestaurantsFragment_NEW_NOT_COMPLETED fragment;

    public RestaurantClickListener(RestaurantsFragment_NEW_NOT_COMPLETED fragment, int mode) {
        this.mode     = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (mode == 0) {
            RestaurantsFragment_NEW_NOT_COMPLETED restaurantsFragment = fragment;
            int defaultIndex = RestaurantsFragment_NEW_NOT_COMPLETED.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(restaurantsFragment, "this$0");
            NavHostFragment.findNavController(restaurantsFragment).navigate(R.id.basketFragment, null);
        } else {
            RestaurantsFragment_NEW_NOT_COMPLETED restaurantsFragment2 = fragment;
            int defaultIndex2 = RestaurantsFragment_NEW_NOT_COMPLETED.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(restaurantsFragment2, "this$0");
            // The value is forwarded unchanged under the same key. Without fragment arguments, or
            // without that key, the destination receives null for it.
            NavHostFragment.findNavController(restaurantsFragment2).navigate(R.id.durationFilterBSF,
                    BundleKt.bundleOf(new Pair[]{new Pair<>("subscription_type_id_s_datas",
                            restaurantsFragment2.getArguments() == null ? null : restaurantsFragment2.getArguments().get("subscription_type_id_s_datas"))}));
        }
    }
}
