/*
 * Runs one of three deferred actions chosen by kind, with target and debugInfo holding the two
 * objects that action needs, cast to its types inside run(). Kind 0 fills the delivery menu screen
 * from the fragment's stored response: it sets the meal list's layout manager and adapter,
 * refreshes controls, sets the info and disclaimer texts and their visibility, then dismisses the
 * loading dialog. Kind 1 tells a JobScheduler service that its job is finished. Any other kind
 * hands an event to the handler stored as a map entry's key.
 */
package app.listeners2;

import android.app.job.JobParameters;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.MealPlanBinding;
import app.dialog.LoadingDialog;
import app.events.Event;
import app.events.EventHandler;
import app.helpers.ViewUtils;
import app.ui.adapter.DeliveryDatesAdapter;

import com.ems.mybox.fragments.DeliveryMenuFragment;
import com.ems.mybox.model.ResponseDELIVERYMENU;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Fields are set once in the constructor; if a kind is paired with objects of other types, the
 * casts in run() throw ClassCastException.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    /**
     * Second payload: the MealPlanBinding for kind 0, the JobParameters for kind 1, and the Event
     * for any other kind.
     */
    public final Object debugInfo;

    @Override
    public final void run() {

        switch (this.kind) {
            case 0:

                DeliveryMenuFragment fragment = (DeliveryMenuFragment) this.target;
                MealPlanBinding binding = (MealPlanBinding) this.debugInfo;
                int defaultPage = DeliveryMenuFragment.DEFAULT_PAGE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_apply");

                ResponseDELIVERYMENU deliveryMenu = fragment.deliveryMenu;
                // The guard means the helper is only ever handed a loaded menu.
                if (deliveryMenu != null) {
                    ViewUtils.deepCopyDeliveryMenu(deliveryMenu);
                }
                ResponseDELIVERYMENU response = fragment.deliveryMenu;
                // hideDetails receives the plan details, or null when no menu response has been
                // stored yet.
                fragment.hideDetails = response != null ? response.getPlandetails() : null;

                RecyclerView recyclerView = binding.mealList;
                recyclerView.getContext();
                // Vertical and not reversed, so the first delivery date is drawn at the top.
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));

                ResponseDELIVERYMENU response2 = fragment.deliveryMenu;
                List datesList = response2 != null ? response2.getDeliveryDates() : null;

                // The adapter gets the dates list (null when there is no response), the fragment's
                // current page index and a selection handler bound to the fragment. It is stored
                // on the fragment before setAdapter reads it back.
                fragment.adapter = new DeliveryDatesAdapter(datesList, fragment.pageIndex

                        , new DateMenuSelectedHandler(fragment));

                recyclerView.setAdapter(fragment.adapter);


                fragment.updateControls();


                TextView descriptionText = binding.infoTextView;
                ResponseDELIVERYMENU response3 = fragment.deliveryMenu;
                descriptionText.setText(response3 != null ? response3.getItemDescription() : null);

                TextView infoText = binding.infoTextView;
                Intrinsics.checkNotNullExpressionValue(infoText, "infoTextView");
                ResponseDELIVERYMENU response4 = fragment.deliveryMenu;
                String desc2 = response4 != null ? response4.getItemDescription() : null;
                // Only a non-null, non-whitespace description counts: for example, "  " gives
                // false. 0 and 8 are View.VISIBLE and View.GONE.
                boolean notEmpty = !(desc2 == null || StringsKt.isBlank(desc2));
                infoText.setVisibility(notEmpty ? 0 : 8);

                View infoTextLayout = binding.infoTextViewFL;
                Intrinsics.checkNotNullExpressionValue(infoTextLayout, "infoTextViewFL");
                TextView infoText2 = binding.infoTextView;
                Intrinsics.checkNotNullExpressionValue(infoText2, "infoTextView");
                // This reads the visibility that was just set above, so the order matters. The
                // container stays visible if either the info text or the skip view is visible, and
                // it becomes GONE only when both are hidden.
                boolean showInfoLayout = infoText2.getVisibility() == 0;
                
                if (!showInfoLayout) {
                    View skipView = binding.skip;
                    Intrinsics.checkNotNullExpressionValue(skipView, "skip");
                    boolean skipVisible = skipView.getVisibility() == 0;
                    
                    showInfoLayout = skipVisible;
                }
                infoTextLayout.setVisibility(showInfoLayout ? 0 : 8);

                TextView disclaimer = binding.days6Disclimer;
                Intrinsics.checkNotNullExpressionValue(disclaimer, "days6Disclimer");
                ResponseDELIVERYMENU response5 = fragment.deliveryMenu;
                String msg = response5 != null ? response5.get6day_msg() : null;
                // The disclaimer is shown only for a non-blank message, but its text below is set
                // in every case, even to null.
                boolean showDisclaimer = false;
                if (msg != null) {
                    if (!StringsKt.isBlank(msg)) showDisclaimer = true;
                }
                disclaimer.setVisibility(showDisclaimer ? 0 : 8);

                TextView textDisclaimer = binding.days6Disclimer;
                ResponseDELIVERYMENU response6 = fragment.deliveryMenu;
                textDisclaimer.setText(response6 != null ? response6.get6day_msg() : null);

                View selectLabel = binding.selectMealLabel;
                Intrinsics.checkNotNullExpressionValue(selectLabel, "selectMealLabel");
                selectLabel.setVisibility(0);

                // This is the last step, so the loading dialog stays up until every view above has
                // been filled.
                LoadingDialog pd = fragment.getProgressDialog();
                if (pd != null) {
                    pd.dismiss();
                }
                break;
            case 1:

                JobInfoSchedulerService service = (JobInfoSchedulerService) this.target;
                JobParameters jobParameters = (JobParameters) this.debugInfo;

                int schedulerValue = JobInfoSchedulerService.g;
                
                // Passing false as wantsReschedule tells the scheduler not to run this job again.
                service.jobFinished(jobParameters, false);
                
                break;
            default:
                ((EventHandler) ((Map.Entry) this.target).getKey()).handle((Event) this.debugInfo);
                break;
        }
    }

    /**
     * The arguments come in the order target, payload, kind, which differs from the order the
     * fields are declared in.
     */
    public DispatchRunnable(Object target, Object debugInfo, int kind) {
        this.kind = kind;
        this.target = target;
        this.debugInfo = debugInfo;
    }
}
