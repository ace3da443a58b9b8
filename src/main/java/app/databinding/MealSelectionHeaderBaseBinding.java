/*
 * Holds a back button, an included header binding, an info text and a list for the meal-selection
 * layout, and inflate builds that layout through the data binding library. The header is itself a
 * binding of type AbstractMealSummaryBinding; MealSelectionWithHeaderBinding attaches it as a
 * contained binding so that its pass runs together with this one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ems.mybox.R;

public abstract class MealSelectionHeaderBaseBinding extends ViewDataBinding {
public final static int ROOT_ID = 0;
public final androidx.appcompat.widget.AppCompatButton backButton;
public final AbstractMealSummaryBinding headerBinding;
public final TextView infoText;
public final androidx.recyclerview.widget.RecyclerView recyclerView;

public MealSelectionHeaderBaseBinding(final Object bindingComponent, final View root, final androidx.appcompat.widget.AppCompatButton backButton,
        final AbstractMealSummaryBinding headerBinding, final android.widget.TextView titleView,
        final androidx.recyclerview.widget.RecyclerView recyclerView) {
    // One local field: the included header binding.
    super(bindingComponent, root, 1);
    this.backButton = backButton;
    this.headerBinding = headerBinding;
    // The titleView parameter is stored in the field named infoText.
    this.infoText = titleView;
    this.recyclerView = recyclerView;
}

public static MealSelectionHeaderBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, and the result is typed as this base class.
    return ViewDataBinding.<MealSelectionHeaderBaseBinding>inflateInternal(inflater, R.layout.fragment_meal_selection, root, attachToRoot, null);
}
}
