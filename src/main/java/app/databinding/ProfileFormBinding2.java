/*
 * Abstract binding for a registration form inflated from fragment_form. It keeps name, last name,
 * email, password, phone and country inputs, input layouts for name and last name, terms and
 * privacy checkboxes, a logo, a country error text, the scroll container and a register button.
 * The static inflate method builds the framework's binding for that layout. The constructor stores
 * each view that a concrete subclass passes into a public final field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import com.ems.mybox.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ProfileFormBinding2 extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final TextInputLayout nameLayout;
    public final TextInputEditText nameInput;
    public final AppCompatButton registerButton;
    public final TextInputEditText lastNameInput;
    public final TextInputLayout lastNameLayout;
    public final TextInputEditText emailInput;
    public final AppCompatCheckBox agreeTermsBox;
    public final TextInputEditText passwordInput;
    public final TextInputEditText phoneInput;
    public final ImageView logoImage;
    public final AppCompatCheckBox agreePrivacyBox;
    public final ScrollView scrollContainer;
    public final TextView countryError;
    public final TextInputEditText countryInput;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Six parameters are TextInputEditText, and two each are TextInputLayout and
     * AppCompatCheckBox. A subclass that passes views out of order still compiles but fills the
     * wrong field, so arguments must follow this list exactly, for example nameLayout before
     * nameInput and agreeTermsBox before agreePrivacyBox.
     */
    public ProfileFormBinding2(Object bindingComponent,
                               View root,
                               TextInputLayout nameLayout,
                               TextInputEditText nameInput,
                               AppCompatButton registerButton,
                               TextInputEditText lastNameInput,
                               TextInputLayout lastNameLayout,
                               TextInputEditText emailInput,
                               AppCompatCheckBox agreeTermsBox,
                               TextInputEditText passwordInput,
                               TextInputEditText phoneInput,
                               ImageView logoImage,
                               AppCompatCheckBox agreePrivacyBox,
                               ScrollView scrollContainer,
                               TextView countryError,
                               TextInputEditText countryInput) {
        // 0 declares no observable fields for the base class to watch.
        super(bindingComponent, root, 0);
        this.nameLayout = nameLayout;
        this.nameInput = nameInput;
        this.registerButton = registerButton;
        this.lastNameInput = lastNameInput;
        this.lastNameLayout = lastNameLayout;
        this.emailInput = emailInput;
        this.agreeTermsBox = agreeTermsBox;
        this.passwordInput = passwordInput;
        this.phoneInput = phoneInput;
        this.logoImage = logoImage;
        this.agreePrivacyBox = agreePrivacyBox;
        this.scrollContainer = scrollContainer;
        this.countryError = countryError;
        this.countryInput = countryInput;
    }

    /**
     * Inflates fragment_form under root, attaching it only when attachToRoot is true, and returns
     * the generated binding cast to this type. No binding component is passed.
     */
    public static ProfileFormBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ProfileFormBinding2>inflateInternal(inflater, R.layout.fragment_form, root, attachToRoot, null);
    }
}
