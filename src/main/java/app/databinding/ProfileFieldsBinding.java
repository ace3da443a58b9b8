/*
 * Base binding that keeps the views of a profile form: first name, last name, email and phone
 * inputs paired with their TextInputLayouts, a country input with an error TextView, the phone row
 * container and two buttons. EditProfileBinding fills these from views found by mapBindings. The
 * constructor only stores them and passes zero observable fields to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ProfileFieldsBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Typed as TextInputEditText; EditProfileBinding casts slot 8 (id countryACTV) to that type,
     * so the view there in the layout must be one.
     */
    public final TextInputEditText countryACTV;

    public final TextView countryError;

    public final TextInputLayout countryTIL;

    public final AppCompatButton deleteAccount;

    public final AppCompatButton editProfile;

    public final TextInputEditText email;

    public final TextInputLayout emailTIL;

    public final TextInputEditText firstName;

    public final TextInputLayout firstNameTIL;

    public final TextInputEditText lastName;

    public final TextInputLayout lastNameTIL;

    public final TextInputEditText phone;

    public final LinearLayout phoneLL;

    public final TextInputLayout phoneTIL;

    /**
     * Parameters follow the fields in alphabetical order: the first TextInputEditText is
     * countryACTV and the fifth is phone. Callers must therefore pass views in this order rather
     * than in layout order, and a swapped pair of same-typed views would compile but land in the
     * wrong fields.
     */
    public ProfileFieldsBinding(Object obj, View view, TextInputEditText textInputEditText, TextView textView, TextInputLayout textInputLayout, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, TextInputEditText textInputEditText2, TextInputLayout textInputLayout2, TextInputEditText textInputEditText3, TextInputLayout textInputLayout3, TextInputEditText textInputEditText4, TextInputLayout textInputLayout4, TextInputEditText textInputEditText5, LinearLayout linearLayout, TextInputLayout textInputLayout5) {
        super(obj, view, 0);
        this.countryACTV = textInputEditText;
        this.countryError = textView;
        this.countryTIL = textInputLayout;
        this.deleteAccount = appCompatButton;
        this.editProfile = appCompatButton2;
        this.email = textInputEditText2;
        this.emailTIL = textInputLayout2;
        this.firstName = textInputEditText3;
        this.firstNameTIL = textInputLayout3;
        this.lastName = textInputEditText4;
        this.lastNameTIL = textInputLayout4;
        this.phone = textInputEditText5;
        this.phoneLL = linearLayout;
        this.phoneTIL = textInputLayout5;
    }
}
