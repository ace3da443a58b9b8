/*
 * Refreshes the date selection screen whenever a compound button changes state. It does this by
 * starting a coroutine in the fragment's lifecycle scope.
 */
package app.listeners2;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import android.widget.CompoundButton;

import com.ems.mybox.fragments.DateSelectionFragment;

import kotlin.jvm.internal.Intrinsics;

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
        // Runs on every change, whether the button became checked or unchecked. The lifecycle
        // scope cancels the coroutine once the fragment's lifecycle is destroyed, and default
        // start schedules it right away.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(dateSelectionFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DateSelectionRefreshCoroutine(dateSelectionFragment, null));
    }
}
