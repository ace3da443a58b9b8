package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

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
        // Zero local fields, so this binding observes no variables and registers no change
        // listeners.
        super(bindingComponent, root, 0);
        this.container = container;
    }

}
