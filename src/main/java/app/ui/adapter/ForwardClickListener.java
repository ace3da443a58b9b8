/*
 * Handles a click by switching on kind and casting the three captured objects to the types that
 * branch expects. Kinds 0 and 1 forward a restaurant and plan to adapter callbacks unless the
 * plan's busy status is "1". Kind 2 and every other kind step a date list's selection forward by
 * one. They re-report the last index when already at the end, smooth-scroll the list down when the
 * selection is off screen, and otherwise increment the adapter's selected index, redraw and report
 * it.
 */
package app.ui.adapter;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ems.mybox.fragments.DateSelectionFragment;
import com.ems.mybox.fragments.PauseResumeBottomSheetDialogFragment;
import com.ems.mybox.model.PlansItem;
import com.ems.mybox.model.Restaurant;

/* Shared click listener; kind selects plan selection or moving the date selection forward. */
public final class ForwardClickListener implements View.OnClickListener {

    /**
     * Branch selector read in onClick; any value other than 0, 1 or 2 falls to the default branch,
     * so constructor arguments must match that branch's casts.
     */
    public final int kind;
    /**
     * Untyped captured values whose meaning depends on kind, e.g. plan, adapter and restaurant for
     * kinds 0 and 1, or adapter ref, layout manager and list for kind 2.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Stores its arguments unchecked; type or null errors only appear when the view is clicked.
     */
    public ForwardClickListener(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                PlansItem plansItem = (PlansItem) first;
                PlansAdapter restaurantAdapter3 = (PlansAdapter) second;
                Restaurant restaurant = (Restaurant) third;
                // Kotlin null checks on the cast values throw at click time if any captured value
                // is null.
                Intrinsics.checkNotNullParameter(plansItem, "$plan");
                Intrinsics.checkNotNullParameter((Object) restaurantAdapter3, "this$0");
                Intrinsics.checkNotNullParameter((Object) restaurant, "$restaurant");
                // Busy plans (status "1") ignore the click; any other status, null included,
                // reaches the callback.
                if (!Intrinsics.areEqual(plansItem.getBusy_status(), "1")) {
                    // This callback is invoked without a null check, unlike the nullable ones in
                    // the sibling listeners.
                    restaurantAdapter3.onFavoriteClick.invoke(restaurant, plansItem);
                    return;
                }
                return;
            case 1:
                PlansItem plansItem2 = (PlansItem) first;
                RestaurantAdapter restaurantAdapter = (RestaurantAdapter) second;
                Restaurant restaurant2 = (Restaurant) third;
                Intrinsics.checkNotNullParameter(plansItem2, "$plan");
                Intrinsics.checkNotNullParameter((Object) restaurantAdapter, "this$0");
                Intrinsics.checkNotNullParameter((Object) restaurant2, "$restaurant");
                if (!Intrinsics.areEqual(plansItem2.getBusy_status(), "1")) {
                    restaurantAdapter.onPlanSelected.invoke(restaurant2, plansItem2);
                    return;
                }
                return;
            case 2:
                Ref.ObjectRef dialogRef = (Ref.ObjectRef) first;
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) second;
                RecyclerView recyclerView = (RecyclerView) third;
                // The adapter is read through the Ref.ObjectRef on every access, so it always uses
                // the adapter the ref currently holds.
                int defaultIndex = DateSelectionFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(dialogRef, "$adptr");
                Intrinsics.checkNotNullParameter((Object) linearLayoutManager, "$lm");
                // At the last index with the last row visible there is nothing later, so the
                // current index is reported again and nothing moves.
                if (((DateSelectionAdapter) dialogRef.element).selectedIndex == ((DateSelectionAdapter) dialogRef.element).getItemCount() - 1 && linearLayoutManager.findLastVisibleItemPosition() == ((DateSelectionAdapter) dialogRef.element).getItemCount() - 1) {
                    ((DateSelectionAdapter) dialogRef.element).onDateSelected.invoke(Integer.valueOf(((DateSelectionAdapter) dialogRef.element).selectedIndex));
                    return;
                } else if (((DateSelectionAdapter) dialogRef.element).selectedIndex < linearLayoutManager.findFirstVisibleItemPosition() || ((DateSelectionAdapter) dialogRef.element).selectedIndex > linearLayoutManager.findLastVisibleItemPosition()) {
                    recyclerView.smoothScrollToPosition(linearLayoutManager.findLastVisibleItemPosition() + 1);
                    return;
                } else {
                    // Reached only when the selection is visible and not the last row with the end
                    // on screen, so the increment never passes getItemCount() - 1; e.g. 4 becomes
                    // 5.
                    DateSelectionAdapter dateAdapter = (DateSelectionAdapter) dialogRef.element;
                    int nextIndex = dateAdapter.selectedIndex + 1;
                    dateAdapter.selectedIndex = nextIndex;
                    // notifyDataSetChanged redraws every row so the highlight moves before the
                    // listener hears the new index.
                    dateAdapter.notifyDataSetChanged();
                    ((DateSelectionAdapter) dialogRef.element).onDateSelected.invoke(Integer.valueOf(nextIndex));
                    return;
                }
            default:
                // Same three-way stepping as kind 2, but the adapter is passed directly and the
                // list is also null-checked.
                DateSelectionAdapter dateAdapter2 = (DateSelectionAdapter) first;
                LinearLayoutManager linearLayoutManager2 = (LinearLayoutManager) second;
                RecyclerView recyclerView2 = (RecyclerView) third;
                int defaultValue = PauseResumeBottomSheetDialogFragment.defaultValue;
                Intrinsics.checkNotNullParameter(dateAdapter2, "$adptr");
                Intrinsics.checkNotNullParameter((Object) linearLayoutManager2, "$lm");
                Intrinsics.checkNotNullParameter((Object) recyclerView2, "$this_apply");
                if (dateAdapter2.selectedIndex == dateAdapter2.getItemCount() - 1 && linearLayoutManager2.findLastVisibleItemPosition() == dateAdapter2.getItemCount() - 1) {
                    dateAdapter2.onDateSelected.invoke(Integer.valueOf(dateAdapter2.selectedIndex));
                    return;
                } else if (dateAdapter2.selectedIndex < linearLayoutManager2.findFirstVisibleItemPosition() || dateAdapter2.selectedIndex > linearLayoutManager2.findLastVisibleItemPosition()) {
                    recyclerView2.smoothScrollToPosition(linearLayoutManager2.findLastVisibleItemPosition() + 1);
                    return;
                } else {
                    // Increment, redraw, then report, so the callback receives the value now
                    // stored in selectedIndex.
                    int nextIndex2 = dateAdapter2.selectedIndex + 1;
                    dateAdapter2.selectedIndex = nextIndex2;
                    dateAdapter2.notifyDataSetChanged();
                    dateAdapter2.onDateSelected.invoke(Integer.valueOf(nextIndex2));
                    return;
                }
        }
    }
}
