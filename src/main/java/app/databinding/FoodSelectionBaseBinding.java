/*
 * Abstract binding for the seasonal level layout, with one action button, one title and three
 * option lists. A subclass resolves the views and passes them to the constructor, which stores
 * each one in a public final field. The inflate method hands the layout to the data binding
 * library, which builds the concrete binding.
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

/**
 * Holds an action button, a title and three option lists.
 */
public abstract class FoodSelectionBaseBinding extends ViewDataBinding {

    public final AppCompatButton actionButton;
    public final TextView titleText;
    public final RecyclerView optionsListOne;
    public final RecyclerView optionsListTwo;
    public final RecyclerView optionsListThree;

    /**
     * The three RecyclerView arguments are matched by position. Reordering them compiles but swaps
     * which list each field holds.
     */
    public FoodSelectionBaseBinding(Object obj, View view, AppCompatButton button, TextView title, RecyclerView
            optionsOne, RecyclerView optionsTwo, RecyclerView optionsThree) {
        // Zero observed fields, so nothing in this binding is watched for changes.
        super(obj, view, 0);
        this.actionButton = button;
        this.titleText = title;
        this.optionsListOne = optionsOne;
        this.optionsListTwo = optionsTwo;
        this.optionsListThree = optionsThree;
    }

    public static final int NONE = 0;

    public static FoodSelectionBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // A null component means the default data binding component is used. attachToRoot decides
        // whether the inflated root is added to root.
        return ViewDataBinding.<FoodSelectionBaseBinding>inflateInternal(inflater, R.layout.fragment_seasonal_level, root, attachToRoot, null);
    }
}
