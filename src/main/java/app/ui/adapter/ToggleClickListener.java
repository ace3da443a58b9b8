/*
 * Toggles the expanded state of a meal selection row, redraws that row, and calls
 * onQuantityChanged with the position when the row becomes expanded.
 */
package app.ui.adapter;

import android.util.SparseBooleanArray;
import android.view.View;

public final class ToggleClickListener implements View.OnClickListener {
    public final MealSelectionAdapter owner;
    public final int position;

    @Override
    public final void onClick(View view) {
        MealSelectionAdapter mealSelectionAdapter = this.owner;
        int position = this.position;
        SparseBooleanArray expandedStates = mealSelectionAdapter.expandedStates;
        // Positions absent from expandedStates read as false, so the first click on a row expands
        // it.
        expandedStates.put(position, !expandedStates.get(position));
        mealSelectionAdapter.notifyItemChanged(position);
        // The flag is read after the flip, so collapsing a row fires no callback.
        if (mealSelectionAdapter.expandedStates.get(position)) {
            mealSelectionAdapter.onQuantityChanged.invoke(Integer.valueOf(position));
        }
    }

    public ToggleClickListener(MealSelectionAdapter mealSelectionAdapter, int position) {
        this.owner = mealSelectionAdapter;
        this.position = position;
    }
}
