/*
 * Navigates from the subscription plan home fragment, with the target chosen by a mode fixed at
 * construction. Mode 0 opens the duration filter and forwards one value from the fragment's own
 * arguments. Every other mode opens the basket with no arguments.
 */
package app.listeners2;

import androidx.navigation.fragment.NavHostFragment;
import android.os.BaseBundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

import com.ems.mybox.R;
import com.ems.mybox.fragments.HomeFragmentSubPlan;

import app.bundle.BundleUtils;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class SubPlanClickListener implements View.OnClickListener {
    public final int mode;
    public final HomeFragmentSubPlan fragment;

    public SubPlanClickListener(HomeFragmentSubPlan subPlan, int i) {
        this.mode = i;
        this.fragment = subPlan;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                // Typed as a plain Fragment, since only findNavController and getArguments are
                // needed in this branch.
                Fragment fragment = this.fragment;
                int defaultValue = HomeFragmentSubPlan.DEFAULT_VALUE2;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                NavController navController = NavHostFragment.findNavController(fragment);
                Pair[] pairs = new Pair[1];
                BaseBundle arguments = fragment.getArguments();
                // A fragment with no arguments, or without this key, forwards null under the same
                // key rather than failing.
                Object typeIds = arguments != null ? arguments.get("subscription_type_id_s_datas") : null;
                pairs[0] = new Pair<>("subscription_type_id_s_datas", typeIds);
                // The destination receives exactly the key it was handed, so both screens must
                // agree on this string.
                navController.navigate(R.id.durationFilterBSF, BundleUtils.createBundle(pairs));
                return;
            }
            default: {
                HomeFragmentSubPlan subPlan = this.fragment;
                int i = HomeFragmentSubPlan.DEFAULT_VALUE2;
                Intrinsics.checkNotNullParameter(subPlan, "this$0");
                // A null bundle means the basket screen gets no arguments from this tap.
                NavHostFragment.findNavController(subPlan).navigate(R.id.basketFragment, null);
                return;
            }
        }
    }
}
