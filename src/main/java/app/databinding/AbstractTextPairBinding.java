/*
 * Abstract binding with two TextView fields, Data and Label, for the summary address item layout;
 * inflate() builds it from R.layout.summary_address_item with a null binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ems.mybox.R;

public abstract class AbstractTextPairBinding extends ViewDataBinding {

    public static final int ZERO;

    static {
        ZERO = 0;
    }

    /**
     * Zero observed fields go to the base class, so only the two view references are kept.
     */
    public AbstractTextPairBinding(Object _bindingComponent, View _root
     , TextView Data, TextView Label) {
        super(_bindingComponent,  _root, 0);    
        this.Data = Data;
        this.Label = Label;
    }

    public final TextView Data;
    public final TextView Label;

    public static AbstractTextPairBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<AbstractTextPairBinding>inflateInternal(inflater, R.layout.summary_address_item, root, attachToRoot, null);
    }
}
