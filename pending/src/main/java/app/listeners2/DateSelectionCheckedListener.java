package app.listeners2;

import android.widget.CompoundButton;

import com.ems.mybox.fragments.DateSelectionFragment;

import app.ktx.CoroutineUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Every check change, on or off, starts a new DateSelectionRefreshCoroutine, and the new state z
 * is not used. Earlier coroutines are not cancelled here.
 */
public final class DateSelectionCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final DateSelectionFragment DateSelectionFragment;

    public DateSelectionCheckedListener(DateSelectionFragment dateSelectionFragment) {
        this.DateSelectionFragment = dateSelectionFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        DateSelectionFragment dateSelectionFragment = DateSelectionFragment;
        int i = DateSelectionFragment.defaultIndex;
        Intrinsics.checkNotNullParameter(dateSelectionFragment, "this$0");
        lb.f_2.d(CoroutineUtils.getLifecycleScope(dateSelectionFragment), null, new DateSelectionRefreshCoroutine(dateSelectionFragment, null), 3);
    }
}
