/*
 * Serves two click actions, chosen by the type code. Type 0 advances a menu item's carb to the
 * next one in the meal selection adapter's carb list. Any other type expands or collapses an order
 * row in a plan adapter. Expansion is tracked by order id in the adapter's expandedOrderIds list,
 * not by position, and the row is redrawn after each change. owner and target are cast per type,
 * so the constructor arguments must fit the type.
 */
package app.ui.adapter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ems.mybox.model.Carb;
import com.ems.mybox.model.MenuItem;
import com.ems.mybox.model.PlanDetailsItem;

import java.util.ArrayList;
import java.util.List;

public final class OrderClickListener implements View.OnClickListener {
    public final int type;
    public final RecyclerView.Adapter owner;
    public final Object target;
    public final int position;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                MealSelectionAdapter mealSelectionAdapter = (MealSelectionAdapter) this.owner;
                MenuItem menuItem = (MenuItem) this.target;
                int menuPosition = this.position;
                List<Carb> carbs = mealSelectionAdapter.carbs;
                if (carbs != null) {
                    int currentIndex = -1;
                    int index = 0;
                    // The index of the first carb whose id matches the item's carb id is recorded,
                    // and the loop stops there.
                    for (Carb carb : carbs) {
                        if (Intrinsics.areEqual(carb.getCarb_id(), menuItem.getCarb_id())) {
                            currentIndex = index;
                            break;
                        }
                        index++;
                    }
                    // Advance to the next carb; with no match this picks the first one
                    Carb nextCarb = CollectionsKt.getOrNull(carbs, currentIndex + 1);
                    // There is no wrap-around, because getOrNull returns null past the last carb.
                    // For example, with carbs [A, B], A selected becomes B, while B selected stays
                    // B.
                    if (nextCarb != null) {
                        String carb_id = nextCarb.getCarb_id();
                        if (carb_id != null && mealSelectionAdapter.isEditable()) {
                            menuItem.setCarb_id(carb_id);
                            // The change is applied and the row redrawn only when the id is
                            // non-null and the adapter is editable.
                            mealSelectionAdapter.notifyItemChanged(menuPosition);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                MyPlanAdapter myPlanAdapter = (MyPlanAdapter) this.owner;
                PlanDetailsItem planDetailsItem = (PlanDetailsItem) this.target;
                int orderPosition = this.position;
                // An order id missing from the list means the row is collapsed, so this click
                // expands it.
                if (!CollectionsKt.contains(myPlanAdapter.expandedOrderIds, planDetailsItem.getOrderId())) {
                    ArrayList<String> expandedOrderIds = myPlanAdapter.expandedOrderIds;
                    String orderId = planDetailsItem.getOrderId();
                    // A null order id throws here before anything is added to the list or redrawn.
                    Intrinsics.checkNotNull(orderId);
                    expandedOrderIds.add(orderId);
                    myPlanAdapter.notifyItemChanged(orderPosition);
                    // onPositionClick is optional and runs only when a row expands.
                    if (myPlanAdapter.onPositionClick != null) {
                        myPlanAdapter.onPositionClick.invoke(Integer.valueOf(orderPosition));
                    }
                    return;
                }
                ArrayList<String> expandedOrderIds = myPlanAdapter.expandedOrderIds;
                String orderId = planDetailsItem.getOrderId();
                // remove(Object) drops the first matching id, so one click collapses the order
                // again.
                expandedOrderIds.remove(orderId);
                myPlanAdapter.notifyItemChanged(orderPosition);
                return;
        }
    }

    public OrderClickListener(RecyclerView.Adapter adapter, Object target, int position, int type) {
        this.type = type;
        this.owner = adapter;
        this.target = target;
        this.position = position;
    }
}
