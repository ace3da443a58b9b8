/*
 * Sends the clicked entry of a meal-plan adapter's filtered list, together with a fixed type code,
 * to that adapter's onItemClick callback.
 */
package app.ui.adapter;

import kotlin.jvm.functions.Function2;
import android.view.View;

public final class FilteredItemClickListener implements View.OnClickListener {
    public final MealPlanAdapter owner;
    public final int position;
    public final int type;

    @Override
    public final void onClick(View view) {
        MealPlanAdapter mealPlanAdapter = this.owner;
        int position = this.position;
        int type = this.type;
        Function2 onItemClick = mealPlanAdapter.onItemClick;
        // The item is looked up in filteredItems when the click happens, using the position stored
        // at construction, so it reflects the list as it stands at that moment.
        Object item = mealPlanAdapter.filteredItems.get(position);
        onItemClick.invoke(item, Integer.valueOf(type));
    }

    public FilteredItemClickListener(MealPlanAdapter mealPlanAdapter, int position, int type) {
        this.owner = mealPlanAdapter;
        this.position = position;
        this.type = type;
    }
}
