/*
 * Holds a LinearLayout and the TextView txtAddress from one layout, both fixed at construction.
 * The static inflate method has the data binding library build the concrete binding for
 * R.layout.fragment_settings_and_info.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ems.mybox.R;

public abstract class SimpleRowBaseBinding extends ViewDataBinding {
    public static final int NO_LOCAL_FIELDS = 0;

    public SimpleRowBaseBinding(final Object _bindingComponent, @NonNull final View _root, @NonNull final android.widget.LinearLayout ll, @NonNull final android.widget.TextView txtAddress) {
        super(_bindingComponent, _root, 0);
        this.ll = ll;
        this.txtAddress = txtAddress;
    }
    public final android.widget.LinearLayout ll;
    public final android.widget.TextView txtAddress;

    /**
     * With attachToRoot false, root only lends layout parameters and the caller must add the
     * returned root view itself.
     */
    public static SimpleRowBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<SimpleRowBaseBinding>inflateInternal(inflater, R.layout.fragment_settings_and_info, root, attachToRoot, null);
    }
}
