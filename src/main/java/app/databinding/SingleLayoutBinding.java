/*
 * Abstract binding that keeps a single LinearLayout handed over by a subclass. The 0 passed to the
 * base class means no observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class SingleLayoutBinding extends ViewDataBinding {
    public final LinearLayout containerLayout;

    public SingleLayoutBinding(Object bindingComponent, View root, LinearLayout containerLayout) {
        super(bindingComponent, root, 0);
        this.containerLayout = containerLayout;
    }
}
