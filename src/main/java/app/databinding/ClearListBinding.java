/*
 * Abstract holder for an apply button, a clear text view and a RecyclerView. A subclass
 * constructor assigns them once, in that parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ClearListBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final AppCompatButton applyButton;
    public final TextView clearView;
    public final RecyclerView itemList;

    static {
        DEFAULT_VALUE = 0;
    }

    public ClearListBinding(Object bindingComponent,
                            View root,
                            AppCompatButton applyButton,
                            TextView clearView,
                            RecyclerView itemList) {
        // Passing 0 means the base class tracks no observable fields for this binding.
        super(bindingComponent, root, 0);
        this.applyButton = applyButton;
        this.clearView = clearView;
        this.itemList = itemList;
    }
}
