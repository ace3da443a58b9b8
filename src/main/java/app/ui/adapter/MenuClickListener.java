/*
 * Cycles a menu item's selection within a package item by calling the meal selection adapter's
 * cycleMenuSelection with a direction. Type 0 passes -1 and any other type passes +1. Both
 * branches hand over the same package item, menu item and index captured at construction.
 */
package app.ui.adapter;

import android.view.View;

import com.ems.mybox.model.MenuItem;
import com.ems.mybox.model.PackageItem;

public final class MenuClickListener implements View.OnClickListener {
    /**
     * 0 steps backward; every other value steps forward, so callers are not limited to passing
     * exactly 1.
     */
    public final int type;
    public final MealSelectionAdapter owner;
    public final PackageItem item;
    public final MenuItem menu;
    public final int index;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                MealSelectionAdapter mealSelectionAdapter = this.owner;
                PackageItem packageItem = this.item;
                MenuItem menuItem = this.menu;
                int index = this.index;
                // -1 asks cycleMenuSelection for the previous choice, using the index stored when
                // this listener was built.
                MealSelectionAdapter.cycleMenuSelection(mealSelectionAdapter, packageItem, menuItem, index, -1);
                return;
            default:
                MealSelectionAdapter mealSelectionAdapter2 = this.owner;
                PackageItem packageItem2 = this.item;
                MenuItem menuItem2 = this.menu;
                int index2 = this.index;
                // +1 asks for the next choice; otherwise this branch is identical to the backward
                // one.
                MealSelectionAdapter.cycleMenuSelection(mealSelectionAdapter2, packageItem2, menuItem2, index2, 1);
                return;
        }
    }

    public MenuClickListener(MealSelectionAdapter mealSelectionAdapter, PackageItem packageItem, MenuItem menuItem, int index, int type) {
        this.type = type;
        this.owner = mealSelectionAdapter;
        this.item = packageItem;
        this.menu = menuItem;
        this.index = index;
    }
}
