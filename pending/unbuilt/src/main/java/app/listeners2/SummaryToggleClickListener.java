/*
 * Routes one click on the summary screen to one of two actions, chosen by an integer fixed when
 * the listener is built. The listener keeps no state of its own and reads and writes only fields
 * of the fragment it holds.
 */
package app.listeners2;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Mode 0 toggles the details section. Any other mode starts SummaryDiscountCodeCoroutine in the
 * fragment's lifecycle scope.
 */
public final class SummaryToggleClickListener implements View.OnClickListener {
    /**
     * Only 0 is special: any other value, negatives included, takes the default branch.
     */
    public final int mode;
    public final com.ems.mybox.fragments.SummaryFragment SummaryFragment;

    public SummaryToggleClickListener(com.ems.mybox.fragments.SummaryFragment SummaryFragment, int i) {
        this.mode = i;
        this.SummaryFragment = SummaryFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                com.ems.mybox.fragments.SummaryFragment summaryFragment = SummaryFragment;
                int i = com.ems.mybox.fragments.SummaryFragment.DEFAULT_VALUE3;
                // Throws before any state is touched if the fragment reference is null.
                Intrinsics.checkNotNullParameter(summaryFragment, "this$0");
                // The flag alone does not change the screen; updateVisibility must follow so the
                // views match the new value.
                summaryFragment.isDetailsVisible = !summaryFragment.isDetailsVisible;
                summaryFragment.updateVisibility();
                return;
            }
            default: {
                com.ems.mybox.fragments.SummaryFragment summaryFragment = SummaryFragment;
                int i = com.ems.mybox.fragments.SummaryFragment.DEFAULT_VALUE3;
                Intrinsics.checkNotNullParameter(summaryFragment, "this$0");
                // The lifecycle scope cancels the coroutine when the fragment's lifecycle is
                // destroyed. onClick returns at once without waiting for it, so repeated clicks
                // can start overlapping coroutines.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(summaryFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SummaryDiscountCodeCoroutine(summaryFragment, null));
                return;
            }
        }
    }
}
