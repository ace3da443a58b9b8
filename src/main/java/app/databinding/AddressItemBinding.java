/*
 * Holds typed references to four views of an address row: two TextViews and two ImageViews. The
 * constructor stores them and reserves no observable-field slots. AddressItemBindingImpl finds the
 * views and passes them in.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unused")
public abstract class AddressItemBinding extends ViewDataBinding {

    public static final int NONE;

    @NonNull
    public final TextView addressFull;

    @NonNull
    public final ImageView deleteButton;

    @NonNull
    public final ImageView editButton;

    @NonNull
    public final TextView label;

    static {
        NONE = 0;
    }

    public AddressItemBinding(Object _bindingComponent, View _root, TextView addressFull,
            ImageView deleteButton, ImageView editButton, TextView label) {
        super(_bindingComponent, _root, 0);
        this.addressFull = addressFull;
        this.deleteButton = deleteButton;
        this.editButton = editButton;
        this.label = label;
    }
}
