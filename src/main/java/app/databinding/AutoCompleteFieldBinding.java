/*
 * Holds a reference to a constraint container for a data-binding layout, passing zero observed
 * local fields to the ViewDataBinding base constructor.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AutoCompleteFieldBinding extends ViewDataBinding {
    public final ConstraintLayout container;

    public AutoCompleteFieldBinding(Object bindingComponent, View root, ConstraintLayout container) {
        super(bindingComponent, root, 0);
        this.container = container;
    }
}
