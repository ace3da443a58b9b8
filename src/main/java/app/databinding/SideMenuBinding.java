/*
 * Abstract binding that exposes the side menu item's LinearLayout. Passing 0 to ViewDataBinding
 * means no observed fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class SideMenuBinding extends ViewDataBinding {
    public final LinearLayout itemLayout;

    public SideMenuBinding(Object bindingComponent, View root, LinearLayout itemLayout) {
        super(bindingComponent, root, 0);
        this.itemLayout = itemLayout;
    }
}
