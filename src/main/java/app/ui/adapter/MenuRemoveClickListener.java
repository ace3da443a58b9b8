/*
 * Forwards a click to the meal selection adapter's onQuantityClick with a step of -1, using the
 * row view, menu item and position captured at construction.
 */
package app.ui.adapter;

import android.view.View;

import com.ems.mybox.model.MenuItem;

public final class MenuRemoveClickListener implements View.OnClickListener {
    public final MealSelectionAdapter owner;
    public final View view;
    public final MenuItem menu;
    public final int position;

    @Override
    public final void onClick(View clickedView) {
        MealSelectionAdapter mealSelectionAdapter = this.owner;
        View itemView = this.view;
        MenuItem menuItem = this.menu;
        int position = this.position;
        // The -1 is the only argument that differs from the apply listener's call, which passes +1
        // instead.
        MealSelectionAdapter.onQuantityClick(mealSelectionAdapter, itemView, menuItem, position, -1);
    }

    public MenuRemoveClickListener(MealSelectionAdapter mealSelectionAdapter, View view, MenuItem menuItem, int position) {
        this.owner = mealSelectionAdapter;
        this.view = view;
        this.menu = menuItem;
        this.position = position;
    }
}
