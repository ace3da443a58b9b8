/*
 * Holds a LinearLayout and a TextView from one layout, passed in by a subclass and fixed after
 * construction. It declares no inflate method and no local field constant, so it is only ever
 * created through a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LinearTextBaseBinding extends ViewDataBinding {
    public LinearTextBaseBinding(final Object _bindingComponent, @NonNull final View _root, @NonNull final android.widget.LinearLayout ll, @NonNull final android.widget.TextView txtAddress) {
        super(_bindingComponent, _root, 0);
        this.ll = ll;
        this.txtAddress = txtAddress;
    }
    public final android.widget.LinearLayout ll;
    public final android.widget.TextView txtAddress;

}
