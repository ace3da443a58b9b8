/*
 * Handles three click actions, picked by the constructor that built the listener. Type 0 toggles
 * the single selected row of a plans adapter. Type 1 advances a menu item's protein to the next
 * one in the meal selection adapter's protein list. Type 2 expands or collapses a selected-meals
 * row. Each constructor fixes the type and stores its arguments in owner and target, and onClick
 * casts them back for that type.
 */
package app.ui.adapter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import android.util.SparseBooleanArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ems.mybox.R;
import com.ems.mybox.model.MenuItem;
import com.ems.mybox.model.Proteins;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public final class ItemClickListener2 implements View.OnClickListener {
    /**
     * Set to 0, 1 or 2 by the constructors; any value other than 0 and 1 takes the expand branch.
     */
    public final int type;
    public final int position;
    public final Object owner;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                PlansAdapter restaurantAdapter3 = (PlansAdapter) this.owner;
                int position = this.position;
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) this.target;
                // pos holds the one selected row, or -1 for none. Clicking the selected row clears
                // it. Clicking any other row selects it and reports the position and the row's
                // view through onItemClick.
                int previousSelection = restaurantAdapter3.pos;
                if (position == previousSelection) {
                    restaurantAdapter3.pos = -1;
                } else {
                    restaurantAdapter3.pos = position;
                    Function2<Integer, View, Unit> onItemClick = restaurantAdapter3.onItemClick;
                    View itemView = viewHolder.itemView;
                    onItemClick.invoke(Integer.valueOf(position), itemView);
                }
                // Both the old and the new selection are redrawn. For example, moving from row 2
                // to row 5 redraws rows 2 and 5.
                restaurantAdapter3.notifyItemChanged(previousSelection);
                restaurantAdapter3.notifyItemChanged(restaurantAdapter3.pos);
                return;
            case 1:
                MealSelectionAdapter mealSelectionAdapter = (MealSelectionAdapter) this.owner;
                MenuItem menuItem = (MenuItem) this.target;
                int menuPosition = this.position;
                List<Proteins> proteins = mealSelectionAdapter.proteins;
                if (proteins != null) {
                    int currentIndex = -1;
                    int index = 0;
                    // The search records the index of the first protein whose id matches the
                    // item's protein id, and stops there.
                    for (Proteins item : proteins) {
                        if (Intrinsics.areEqual(item.getPortein_id(), menuItem.getPortein_id())) {
                            currentIndex = index;
                            break;
                        }
                        index++;
                    }
                    // Advance to the next protein; with no match this picks the first one
                    Proteins nextProtein = CollectionsKt.getOrNull(proteins, currentIndex + 1);
                    // getOrNull returns null past the end, so the last protein does not wrap
                    // around to the first. For example, with proteins [P, Q, R], R selected stays
                    // R, while P selected becomes Q.
                    if (nextProtein != null) {
                        String protein = nextProtein.getPortein_id();
                        // The item is changed and redrawn only when the next protein has an id and
                        // the adapter is editable.
                        if (protein != null && mealSelectionAdapter.isEditable()) {
                            menuItem.setPortein_id(protein);
                            mealSelectionAdapter.notifyItemChanged(menuPosition);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                int itemPosition = this.position;
                View rowView = (View) this.owner;
                SelectedMealsAdapter selectedMealsAdapter = (SelectedMealsAdapter) this.target;
                // Prints the position and the looked-up image view to standard output; the row
                // view stored in owner is used only here.
                System.out.println("asdasdas setOnClickListener " + itemPosition + " " + (RoundedImageView) rowView.findViewById(R.id.roundedImageView));
                SparseBooleanArray expandedItems = selectedMealsAdapter.expandedItems;
                // expandedItems holds one flag per position, and an absent position reads as
                // false, so the first click on a row expands it.
                expandedItems.put(itemPosition, !expandedItems.get(itemPosition));
                selectedMealsAdapter.notifyItemChanged(itemPosition);
                // The flag is read after the flip, so onPositionClick fires only when the row
                // expands, never when it collapses.
                if (selectedMealsAdapter.expandedItems.get(itemPosition)) {
                    selectedMealsAdapter.onPositionClick.invoke(Integer.valueOf(itemPosition));
                    return;
                }
                return;
        }
    }

    /**
     * Builds the type 0 listener; the view holder supplies the row view that is passed to
     * onItemClick.
     */
    public ItemClickListener2(PlansAdapter restaurantAdapter3, int position, RecyclerView.ViewHolder viewHolder) {
        this.type = 0;
        this.owner = restaurantAdapter3;
        this.position = position;
        this.target = viewHolder;
    }

    /**
     * Builds the type 2 listener; the adapter goes into target and the row view into owner.
     */
    public ItemClickListener2(int position, View view, SelectedMealsAdapter selectedMealsAdapter) {
        this.type = 2;
        this.position = position;
        this.owner = view;
        this.target = selectedMealsAdapter;
    }

    /**
     * Builds the type 1 listener, which cycles the protein of the given menu item.
     */
    public ItemClickListener2(MealSelectionAdapter mealSelectionAdapter, MenuItem menuItem, int position) {
        this.type = 1;
        this.owner = mealSelectionAdapter;
        this.target = menuItem;
        this.position = position;
    }
}
