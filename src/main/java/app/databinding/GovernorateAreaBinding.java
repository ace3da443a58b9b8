/*
 * Declares the views of a screen with two spinners, a back image, a submit button, a Space and a
 * ConstraintLayout. The constructor stores each once and reserves no observable-field slots.
 * inflate inflates the layout resource it names through ViewDataBinding.inflateInternal and casts
 * the result to this type, so that layout's binding must extend this class or the return throws
 * ClassCastException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ems.mybox.R;

@SuppressWarnings("unused")
public abstract class GovernorateAreaBinding extends ViewDataBinding {
    public static final int NONE;

    @NonNull

    public final Spinner areaSpinner;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final AppCompatButton submitButton;

    @NonNull
    public final Spinner governorateSpinner;

    /**
     * Holds the Space that GovernorateAreaBindingImpl maps from R.id.governerateSpacing into slot
     * 3.
     */
    @NonNull
    public final Space NO_ID;

    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        NONE = 0;
    }

    public GovernorateAreaBinding(Object _bindingComponent, View _root, Spinner areaSpinner, ImageView backButton,
            AppCompatButton submitButton, Spinner governorateSpinner, Space NO_ID, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, 0);
        this.areaSpinner = areaSpinner;
        this.backButton = backButton;
        this.submitButton = submitButton;
        this.governorateSpinner = governorateSpinner;
        this.NO_ID = NO_ID;
        this.rootLayout = rootLayout;
    }

    public static GovernorateAreaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<GovernorateAreaBinding>inflateInternal(inflater, R.layout.fragment_delivery_area, root, attachToRoot, null);
    }
}
