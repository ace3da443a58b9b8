/*
 * Handles a click on the bottom sheet's action button. If no date row is selected, it shows an
 * alert whose string resource id comes from the fragment's arguments. Otherwise it looks up the
 * selected next delivery date and launches a PauseResumeApiCall coroutine in the fragment's
 * lifecycle scope, passing a flag derived from the button's label.
 */
package app.listeners2;

import app.dialog.DialogExtensions;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.LifecycleOwnerKt;
import android.os.Bundle;
import android.view.View;

import com.ems.mybox.R;
import com.ems.mybox.fragments.PauseResumeBottomSheetDialogFragment;
import com.ems.mybox.model.PlanDetailsItem;

import java.util.List;

import app.ui.adapter.DateSelectionAdapter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Listener for the Pause/Resume action button in the bottom sheet.
 */
public final class PauseResumeClickListener implements View.OnClickListener {
    public final PauseResumeBottomSheetDialogFragment fragment;
    public final DateSelectionAdapter adapter;
    /**
     * A string resource id: if it equals R.string.resume the call gets true, and any other label
     * gets false.
     */
    public final int actionLabel;
    public final PlanDetailsItem planDetails;

    @Override 
    public final void onClick(View view) {
        DateSelectionAdapter adapter = this.adapter;
        PauseResumeBottomSheetDialogFragment fragment = this.fragment;
        PlanDetailsItem planDetails = this.planDetails;
        int actionLabel = this.actionLabel;

        int defaultValue = PauseResumeBottomSheetDialogFragment.defaultValue;
        Intrinsics.checkNotNullParameter(adapter, "$adptr");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        
        // Validation: User must select a date
        if (adapter.selectedIndex == -1) {
            // A selectedIndex of -1 means no row is chosen. requireArguments throws if the
            // fragment has no arguments, and a missing "selectResID" key reads as 0.
            Bundle bundle = fragment.requireArguments();
            DialogExtensions.showFragmentAlertRes(fragment, bundle.getInt("selectResID"));
        } else {
            Intrinsics.checkNotNull(planDetails);
            List<String> dates = planDetails.getNextdeliveryDates();
            Intrinsics.checkNotNull(dates);

            // selectedIndex is used directly as an index into nextdeliveryDates, so the adapter's
            // rows must follow that list's order; an index past the end throws.
            String date = dates.get(adapter.selectedIndex);
            Intrinsics.checkNotNull(date);

            // Launching in the lifecycle scope ties the coroutine to the fragment, so it is
            // cancelled when that lifecycle is destroyed.
            boolean isResume = actionLabel == R.string.resume;
            
            // Trigger Pause/Resume Coroutine
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PauseResumeApiCall(fragment, isResume, planDetails, date, null));
        }
    }

    public PauseResumeClickListener(DateSelectionAdapter adapter, PauseResumeBottomSheetDialogFragment fragment, PlanDetailsItem info, int label) {
        this.fragment = fragment;
        this.adapter = adapter;
        this.actionLabel = label;
        this.planDetails = info;
    }
}
