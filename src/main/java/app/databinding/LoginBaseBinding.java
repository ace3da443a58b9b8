/*
 * Holds seventeen views of a sign-in form as final public fields, the root LinearLayout included.
 * They are phone, country and password inputs with their TextInputLayouts, login, register and
 * Google buttons, and several TextViews. The constructor assigns each field once from its matching
 * parameter, and LoginBinding fills those parameters from its view slots. The class declares no
 * inflate method and no bindingVersion.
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

public abstract class LoginBaseBinding extends ViewDataBinding {

    /**
     * Declared above the constructor while the other sixteen fields follow it; declaration order
     * has no effect on assignment.
     */
    public final AppCompatButton registerButton;

    /**
     * Parameter order is the contract with LoginBinding. Many parameters share a type (three
     * LinearLayouts, three buttons, three TextInputLayouts, three TextInputEditTexts), so swapped
     * arguments compile but bind the wrong view.
     */
    public LoginBaseBinding(Object component, View root, ImageView bioMetricImage, TextInputEditText countryEditText, TextView countryErrorText, TextInputLayout countryLayout, TextView forgotPasswordText, TextView helpText, AppCompatButton loginButton, LinearLayout loginWithGoogleLayout, AppCompatButton loginWithGoogleButton, TextInputEditText passwordEditText, TextInputLayout passwordLayout, TextInputEditText phoneEditText, LinearLayout phoneContainer, TextInputLayout phoneInputLayout, AppCompatButton registerButton, LinearLayout rootLayout, TextView skipText) {
        // No observed local fields.
        super(component, root, 0);
        this.bioMetricImage = bioMetricImage;
        this.countryEditText = countryEditText;
        this.countryErrorText = countryErrorText;
        this.countryLayout = countryLayout;
        this.forgotPasswordText = forgotPasswordText;
        this.helpText = helpText;
        this.loginButton = loginButton;
        // The layout parameter comes before the button parameter, though the fields are declared
        // the other way round.
        this.loginWithGoogleLayout = loginWithGoogleLayout;
        this.loginWithGoogleButton = loginWithGoogleButton;
        this.passwordEditText = passwordEditText;
        this.passwordLayout = passwordLayout;
        this.phoneEditText = phoneEditText;
        this.phoneContainer = phoneContainer;
        this.phoneInputLayout = phoneInputLayout;
        this.registerButton = registerButton;
        this.rootLayout = rootLayout;
        this.skipText = skipText;
    }

    public final ImageView bioMetricImage;

    public final TextInputEditText countryEditText;

    public final TextView countryErrorText;

    public final TextInputLayout countryLayout;

    public final TextView forgotPasswordText;

    public final TextView helpText;

    public final AppCompatButton loginButton;

    public final AppCompatButton loginWithGoogleButton;

    public final LinearLayout loginWithGoogleLayout;

    public final TextInputEditText passwordEditText;

    public final TextInputLayout passwordLayout;

    public final LinearLayout phoneContainer;

    public final TextInputEditText phoneEditText;

    public final TextInputLayout phoneInputLayout;

    public final LinearLayout rootLayout;

    public final TextView skipText;
}
