package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds an action button, a title and three option lists.
 */
public abstract class MealSelectionBinding2 extends ViewDataBinding {

    public final AppCompatButton actionButton;
    public final TextView titleText;
    public final RecyclerView optionsListOne;
    public final RecyclerView optionsListTwo;
    public final RecyclerView optionsListThree;

    /**
     * The three RecyclerView arguments are matched by position. Reordering them compiles but swaps
     * which list each field holds.
     */
    public MealSelectionBinding2(Object obj, View view, AppCompatButton button, TextView title, RecyclerView
            optionsOne, RecyclerView optionsTwo, RecyclerView optionsThree) {
        super(obj, view, 0);
        this.actionButton = button;
        this.titleText = title;
        this.optionsListOne = optionsOne;
        this.optionsListTwo = optionsTwo;
        this.optionsListThree = optionsThree;
    }

    public static final int NONE = 0;

}
