/*
 * Base binding that stores one LinearLayout, supplied by a subclass, as its container; the 0
 * passed up means no observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LinearContainerBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    public LinearContainerBinding(
            Object bindingComponent,
            View root,
            @NonNull LinearLayout container) {
        super(bindingComponent, root, 0);
        this.container = container;
    }

}
