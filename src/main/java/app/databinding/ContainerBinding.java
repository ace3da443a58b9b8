/*
 * Exposes a single LinearLayout as container. AddAddressBindingImpl passes slot 0 of its mapped
 * views here, and ViewDataBinding is given zero local observable-field slots.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unused")
public abstract class ContainerBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    public ContainerBinding(Object _bindingComponent, View _root, LinearLayout container) {
        super(_bindingComponent, _root, 0);
        this.container = container;
    }
}
