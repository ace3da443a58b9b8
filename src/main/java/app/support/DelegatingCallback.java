/*
 * One adapter serving two unrelated callbacks, with target and argument read differently by each.
 * As a swipe-refresh listener, target is a HomeBinding and argument the home fragment. As a
 * LiveData observer, target is a holder with a pending flag and argument the observer that
 * receives values. The right pair must be passed for the callback it is registered as, or the
 * casts fail.
 */
package app.support;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ems.mybox.fragments.HomeFragmentMainPlan;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.HomeBinding;

public final class DelegatingCallback implements Observer, SwipeRefreshLayout.OnRefreshListener {
    public final Object target;
    public final Object argument;

    @Override
    public final void onRefresh() {
        HomeBinding homeBinding = (HomeBinding) this.target;
        HomeFragmentMainPlan homeFragmentMainPlan = (HomeFragmentMainPlan) this.argument;
        int i = HomeFragmentMainPlan.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(homeBinding, "$this_apply");
        Intrinsics.checkNotNullParameter(homeFragmentMainPlan, "this$0");
        View view = homeBinding.searchResultLabel;
        Intrinsics.checkNotNullExpressionValue(view, "searchResultLabel");
        view.setVisibility(8);
        View view2 = homeBinding.searchResult;
        Intrinsics.checkNotNullExpressionValue(view2, "searchResult");
        view2.setVisibility(8);
        homeFragmentMainPlan.selectedRestaurant = null;
        homeFragmentMainPlan.setRunning(false);
        homeFragmentMainPlan.refresh();
    }

    @Override
    public final void onChanged(Object value) {
        LiveDataHolder this$0 = (LiveDataHolder) this.target;
        Observer observer = (Observer) this.argument;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(observer, "$observer");
        // compareAndSet lets one value through per time pending is set, and clears the flag in the
        // same step. Later changes are dropped until something sets pending to true again.
        if (this$0.pending.compareAndSet(true, false)) {
            observer.onChanged(value);
        }
    }

    public DelegatingCallback(Object target, Object argument) {
        this.target = target;
        this.argument = argument;
    }
}
