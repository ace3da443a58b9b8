/*
 * Base binding that keeps one LinearLayout as its container and offers a static method that
 * inflates a layout straight into a binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ems.mybox.R;

/**
 * ViewDataBinding for layouts with LinearLayout root
 */
public abstract class LinearRootBinding extends ViewDataBinding {

    public static final int defaultFlags = 0;
    @NonNull
    public final LinearLayout container;

    public LinearRootBinding(
            Object bindingComponent,
            View root,
            @NonNull LinearLayout container) {
        super(bindingComponent, root, 0);
        this.container = container;
    }

    /**
     * Inflates adapter_restaurant_empty with no binding component and returns the binding made for
     * it; the result is typed as LinearRootBinding, so that layout's binding must extend this
     * class.
     */
    public static LinearRootBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<LinearRootBinding>inflateInternal(inflater, R.layout.adapter_restaurant_empty, root, attachToRoot, null);
    }
}
