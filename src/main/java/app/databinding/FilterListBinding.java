/*
 * Exposes the filter layout's apply button, clear label and RecyclerView as final fields and can
 * inflate that layout into a binding. The base constructor is told the binding observes zero local
 * fields.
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

public abstract class FilterListBinding extends ViewDataBinding {
    public static final int ZERO;
    public final AppCompatButton applyButton;
    public final TextView clear;
    public final RecyclerView recyclerView;

    static {
        ZERO = 0;
    }

    public FilterListBinding(Object bindingComponent, View root, AppCompatButton applyButton, TextView clear,
            RecyclerView recyclerView) {
        super(bindingComponent, root, 0);
        this.applyButton = applyButton;
        this.clear = clear;
        this.recyclerView = recyclerView;
    }

    /**
     * Inflates R.layout.fragment_filter through inflateInternal with a null binding component;
     * attachToRoot decides whether the new view is added to root.
     */
    public static FilterListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FilterListBinding>inflateInternal(inflater, R.layout.fragment_filter, root, attachToRoot, null);
    }
}
