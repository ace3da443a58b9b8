/*
 * Abstract base for the delivery tracking binding; it declares no view fields and passes zero
 * observed fields to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractDeliveryTrackingBinding extends ViewDataBinding {

    public static final int ZERO;

    static {
        ZERO = 0;
    }

    public AbstractDeliveryTrackingBinding(Object _bindingComponent, View _root
    ) {
        super(_bindingComponent,  _root, 0);    }


}
