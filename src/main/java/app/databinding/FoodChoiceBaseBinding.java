/*
 * Holds three buttons, two TextViews and a RecyclerView from R.layout.fragment_selected_meals as
 * final fields. The constructor takes them in a different order from their declaration, with
 * itemList last, so a subclass must pass views by parameter position, not by field order. inflate
 * builds that layout and returns the library's binding for it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ems.mybox.R;

public abstract class FoodChoiceBaseBinding extends ViewDataBinding {
    public static final int bindingVersion = 0;

    public final AppCompatButton firstButton;

    public final TextView headingText;

    public final RecyclerView itemList;

    public final AppCompatButton secondButton;

    public final TextView summaryText;

    public final AppCompatButton thirdButton;

    public FoodChoiceBaseBinding(Object component, View root, AppCompatButton firstButton, TextView headingText, AppCompatButton secondButton, TextView summaryText, AppCompatButton thirdButton, RecyclerView itemList) {
        // No observed local fields.
        super(component, root, 0);
        this.firstButton = firstButton;
        this.headingText = headingText;
        this.secondButton = secondButton;
        this.summaryText = summaryText;
        this.thirdButton = thirdButton;
        this.itemList = itemList;
    }

    public static FoodChoiceBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // No binding component is given; with attachToRoot false, the view is not added to root.
        return ViewDataBinding.<FoodChoiceBaseBinding>inflateInternal(inflater, R.layout.fragment_selected_meals, root, attachToRoot, null);
    }
}
