/*
 * Declares typed references for a form built from pairs of text edit fields and TextInputLayout
 * fields, three SpinnerFieldBinding pickers, a save button and an error text. The constructor only
 * stores each reference and asks ViewDataBinding to reserve three local observable-field slots.
 * Any concrete subclass must locate the views and pass them in. inflate is the entry point: it
 * inflates the layout resource named in it through ViewDataBinding.inflateInternal, which returns
 * the binding generated for that layout, cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.ems.mybox.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

@SuppressWarnings("unused")
public abstract class AddressFormBinding extends ViewDataBinding {
    /**
     * Static constant fixed at 0 by the static block below; no other code in this class reads it.
     */
    public static final int NONE;

    @NonNull
    public final TextInputEditText cityEdit;

    @NonNull
    public final TextInputLayout cityLayout;

    @NonNull
    public final TextInputEditText emailEdit;

    @NonNull
    public final TextInputLayout emailLayout;

    @NonNull
    public final TextInputEditText firstNameEdit;

    @NonNull
    public final TextInputLayout firstNameLayout;

    @NonNull
    public final TextInputEditText streetEdit;

    @NonNull
    public final TextInputLayout streetLayout;

    /**
     * Typed as SpinnerFieldBinding rather than as a view. locationPicker, secondaryPicker and
     * tertiaryPicker are the three fields of this type.
     */
    @NonNull
    public final SpinnerFieldBinding locationPicker;

    @NonNull
    public final TextInputEditText lastNameEdit;

    @NonNull
    public final TextInputLayout lastNameLayout;

    @NonNull
    public final TextInputEditText buildingEdit;

    @NonNull
    public final TextInputLayout buildingLayout;

    @NonNull
    public final TextInputEditText floorEdit;

    @NonNull
    public final TextInputLayout floorLayout;

    @NonNull
    public final TextInputEditText notesEdit;

    @NonNull
    public final TextInputLayout notesLayout;

    @NonNull
    public final SpinnerFieldBinding tertiaryPicker;

    @NonNull
    public final TextInputEditText phoneEdit;

    @NonNull
    public final TextInputLayout phoneLayout;

    @NonNull
    public final SpinnerFieldBinding secondaryPicker;

    @NonNull
    public final TextInputEditText whatsappEdit;

    @NonNull
    public final TextInputLayout whatsappLayout;

    @NonNull
    public final AppCompatButton saveButton;

    @NonNull
    public final TextView errorText;

    static {
        NONE = 0;
    }

    /**
     * Parameter order differs from field declaration order, so callers must pass views in exactly
     * this sequence. Many parameters share a type, so swapping two TextInputEditText or two
     * SpinnerFieldBinding arguments compiles but wires the wrong views to the fields.
     */
    public AddressFormBinding(Object _bindingComponent, View _root, TextInputEditText firstNameEdit,
            TextInputLayout firstNameLayout, TextInputEditText lastNameEdit, TextInputLayout lastNameLayout,
            TextInputEditText phoneEdit, TextInputLayout phoneLayout, AppCompatButton saveButton,
            TextInputEditText emailEdit, TextInputLayout emailLayout, TextInputEditText cityEdit,
            TextInputLayout cityLayout, TextInputEditText streetEdit, TextInputLayout streetLayout,
            TextInputEditText buildingEdit, TextInputLayout buildingLayout, TextInputEditText floorEdit,
            TextInputLayout floorLayout, TextInputEditText notesEdit, TextInputLayout notesLayout,
            SpinnerFieldBinding locationPicker, SpinnerFieldBinding secondaryPicker,
            SpinnerFieldBinding tertiaryPicker, TextInputEditText whatsappEdit, TextInputLayout whatsappLayout,
            TextView errorText) {
        // The 3 is the localFieldCount given to ViewDataBinding, the number of observable-field
        // slots it allocates for this binding. Every other binding in this package passes 0.
        super(_bindingComponent, _root, 3);
        this.firstNameEdit = firstNameEdit;
        this.firstNameLayout = firstNameLayout;
        this.lastNameEdit = lastNameEdit;
        this.lastNameLayout = lastNameLayout;
        this.phoneEdit = phoneEdit;
        this.phoneLayout = phoneLayout;
        this.saveButton = saveButton;
        this.emailEdit = emailEdit;
        this.emailLayout = emailLayout;
        this.cityEdit = cityEdit;
        this.cityLayout = cityLayout;
        this.streetEdit = streetEdit;
        this.streetLayout = streetLayout;
        this.buildingEdit = buildingEdit;
        this.buildingLayout = buildingLayout;
        this.floorEdit = floorEdit;
        this.floorLayout = floorLayout;
        this.notesEdit = notesEdit;
        this.notesLayout = notesLayout;
        this.locationPicker = locationPicker;
        this.secondaryPicker = secondaryPicker;
        this.tertiaryPicker = tertiaryPicker;
        this.whatsappEdit = whatsappEdit;
        this.whatsappLayout = whatsappLayout;
        this.errorText = errorText;
    }

    public static AddressFormBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The layout id decides which binding class inflateInternal creates. The result is cast to
        // AddressFormBinding, so if that layout's binding does not extend this class, this return
        // throws ClassCastException. No binding component is supplied (null).
        return ViewDataBinding.<AddressFormBinding>inflateInternal(inflater, R.layout.fragment_restaurant_signup, root, attachToRoot, null);
    }
}
