/*
 * Holds direct references to the views of an address-entry screen: icon and label pairs, street
 * and city text inputs with their input layouts, a zip input layout, a container row and a submit
 * button. The abstract class only stores what a subclass constructor hands it. Finding each view
 * in the inflated hierarchy and running bindings are left to that subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class AddressBinding extends ViewDataBinding {
    public final ImageView leftIcon;
    public final TextView leftLabel;
    public final ImageView rightIcon;
    public final TextView rightLabel;
    public final ImageView trailingIcon;
    public final TextView trailingLabel;
    public final TextInputEditText addressInput;
    public final TextView streetLabel;
    public final TextInputLayout addressLayout;
    public final TextView cityLabel;
    public final TextInputEditText cityInput;
    public final LinearLayout addressContainer;
    public final TextInputLayout zipLayout;
    public final AppCompatButton submitButton;

    /**
     * Each argument goes into the public final field of the same role, so a subclass must pass
     * views in exactly this parameter order. Many neighbouring parameters share a type (ImageView,
     * TextView, TextInputEditText, TextInputLayout), so swapping two of them still compiles and
     * only shows up as the wrong widget at run time.
     */
    public AddressBinding(Object bindingComponent,
                          View root,
                          ImageView leftIcon,
                          TextView leftLabel,
                          ImageView rightIcon,
                          TextView rightLabel,
                          ImageView trailingIcon,
                          TextView trailingLabel,
                          TextInputEditText addressInput,
                          TextView streetLabel,
                          TextInputLayout addressLayout,
                          TextView cityLabel,
                          TextInputEditText cityInput,
                          LinearLayout addressContainer,
                          TextInputLayout zipLayout,
                          AppCompatButton submitButton) {
        // The trailing 0 tells ViewDataBinding that this binding tracks no observable fields, so
        // no change listeners are set up for it.
        super(bindingComponent, root, 0);
        this.leftIcon = leftIcon;
        this.leftLabel = leftLabel;
        this.rightIcon = rightIcon;
        this.rightLabel = rightLabel;
        this.trailingIcon = trailingIcon;
        this.trailingLabel = trailingLabel;
        this.addressInput = addressInput;
        this.streetLabel = streetLabel;
        this.addressLayout = addressLayout;
        this.cityLabel = cityLabel;
        this.cityInput = cityInput;
        this.addressContainer = addressContainer;
        this.zipLayout = zipLayout;
        this.submitButton = submitButton;
    }
}
