/*
 * Handles a click by switching on kind and casting the three captured objects to the types that
 * branch expects. Kinds 0 and 1 pass a restaurant and plan to a callback on a plans or restaurant
 * adapter, unless the plan's busy status is "1". Kind 2 and every other kind step a date list's
 * selection back by one. They re-report index 0 when already at the start, scroll the list up when
 * the selection is off screen, and otherwise decrement the adapter's selected index, redraw and
 * report the new index.
 */
package app.ui.adapter;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ems.mybox.fragments.DateSelectionFragment;
import com.ems.mybox.fragments.PauseResumeBottomSheetDialogFragment;
import com.ems.mybox.model.PlansItem;
import com.ems.mybox.model.Restaurant;

/* Shared click listener; kind selects a plan action or moving the date selection back. */
public final class BackwardClickListener implements View.OnClickListener {

    /**
     * Branch selector read in onClick; any value other than 0, 1 or 2 falls to the default branch,
     * so the objects given to the constructor must have the types that branch casts to.
     */
    public final int kind;
    /**
     * Untyped captured values whose meaning depends on kind, e.g. plan, plans adapter and
     * restaurant for kind 0, or date adapter, layout manager and list for the default branch.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Stores its arguments unchecked; wrong types or nulls only surface as a cast or null-check
     * failure when the view is clicked.
     */
    public BackwardClickListener(Object first, Object second, Object third, int kind) {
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
                // Kotlin null checks on the cast values; a null here throws at click time, naming
                // the captured variable in the message.
                Intrinsics.checkNotNullParameter(plansItem, "$plan");
                Intrinsics.checkNotNullParameter((Object) restaurantAdapter3, "this$0");
                Intrinsics.checkNotNullParameter((Object) restaurant, "$restaurant");
                // A plan whose busy status equals "1" swallows the click; any other value, null
                // included, reaches the callback.
                if (!Intrinsics.areEqual(plansItem.getBusy_status(), "1")) {
                    // onInfoClick is nullable, so an adapter without it set simply ignores the
                    // click.
                    Function2<Restaurant, PlansItem, Unit> function2 = restaurantAdapter3.onInfoClick;
                    if (function2 != null) {
                        function2.invoke(restaurant, plansItem);
                    }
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
                    // Unlike kind 0, this callback is invoked without a null check.
                    restaurantAdapter.onFavoriteToggled.invoke(restaurant2, plansItem2);
                    return;
                }
                return;
            case 2:
                Ref.ObjectRef dialogRef = (Ref.ObjectRef) first;
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) second;
                RecyclerView recyclerView = (RecyclerView) third;
                // Kind 2 reaches the date adapter through a Ref.ObjectRef, so it always uses
                // whatever adapter the ref currently holds.
                int defaultIndex = DateSelectionFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(dialogRef, "$adptr");
                Intrinsics.checkNotNullParameter((Object) linearLayoutManager, "$lm");
                // At index 0 with the list already scrolled to the top there is nothing earlier,
                // so the current index is reported again and nothing moves.
                if (((DateSelectionAdapter) dialogRef.element).selectedIndex == 0 && linearLayoutManager.findFirstVisibleItemPosition() == 0) {
                    ((DateSelectionAdapter) dialogRef.element).onDateSelected.invoke(Integer.valueOf(((DateSelectionAdapter) dialogRef.element).selectedIndex));
                    return;
                } else if (((DateSelectionAdapter) dialogRef.element).selectedIndex < linearLayoutManager.findFirstVisibleItemPosition() || ((DateSelectionAdapter) dialogRef.element).selectedIndex > linearLayoutManager.findLastVisibleItemPosition()) {
                    recyclerView.scrollToPosition(linearLayoutManager.findFirstVisibleItemPosition() - 1);
                    return;
                } else {
                    // Reached only when the selection is visible and not at the top-left start, so
                    // index 0 with row 0 visible was handled above and the decrement never goes
                    // below 0; e.g. 3 becomes 2.
                    DateSelectionAdapter dateAdapter = (DateSelectionAdapter) dialogRef.element;
                    int previousIndex = dateAdapter.selectedIndex - 1;
                    dateAdapter.selectedIndex = previousIndex;
                    // notifyDataSetChanged redraws every row so the highlight moves before the
                    // listener hears the new index.
                    dateAdapter.notifyDataSetChanged();
                    ((DateSelectionAdapter) dialogRef.element).onDateSelected.invoke(Integer.valueOf(previousIndex));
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
                Intrinsics.checkNotNullParameter(recyclerView2, "$this_apply");
                if (dateAdapter2.selectedIndex == 0 && linearLayoutManager2.findFirstVisibleItemPosition() == 0) {
                    dateAdapter2.onDateSelected.invoke(Integer.valueOf(dateAdapter2.selectedIndex));
                    return;
                } else if (dateAdapter2.selectedIndex < linearLayoutManager2.findFirstVisibleItemPosition() || dateAdapter2.selectedIndex > linearLayoutManager2.findLastVisibleItemPosition()) {
                    recyclerView2.scrollToPosition(linearLayoutManager2.findFirstVisibleItemPosition() - 1);
                    return;
                } else {
                    // Decrement, redraw, then report, in that order, so the callback sees the
                    // already-updated selectedIndex.
                    dateAdapter2.selectedIndex--;
                    dateAdapter2.notifyDataSetChanged();
                    dateAdapter2.onDateSelected.invoke(Integer.valueOf(dateAdapter2.selectedIndex));
                    return;
                }
        }
    }
}
