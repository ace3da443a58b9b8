/*
 * Base binding for a layout with three password inputs, each wrapped in a TextInputLayout, and one
 * button. inflate builds it from fragment_change_password through the data binding library.
 * ChangePasswordBinding2 is a subclass that fills these fields from mapped views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.ems.mybox.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class PasswordFieldsBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    /**
     * ChangePasswordBinding2 fills this from the view with id changePassword.
     */
    public final AppCompatButton capture;

    public final TextInputEditText confirmPassword;

    public final TextInputLayout confirmPasswordTIL;

    public final TextInputEditText newPassword;

    public final TextInputLayout newPasswordTIL;

    public final TextInputEditText oldPassword;

    public final TextInputLayout oldPasswordTIL;

    public PasswordFieldsBinding(Object obj, View view, AppCompatButton appCompatButton, TextInputEditText textInputEditText, TextInputLayout textInputLayout, TextInputEditText textInputEditText2, TextInputLayout textInputLayout2, TextInputEditText textInputEditText3, TextInputLayout textInputLayout3) {
        super(obj, view, 0);
        this.capture = appCompatButton;
        this.confirmPassword = textInputEditText;
        this.confirmPasswordTIL = textInputLayout;
        this.newPassword = textInputEditText2;
        this.newPasswordTIL = textInputLayout2;
        this.oldPassword = textInputEditText3;
        this.oldPasswordTIL = textInputLayout3;
    }

    public static PasswordFieldsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // inflateInternal gets a null DataBindingComponent and returns the binding the library
        // maps to fragment_change_password, typed as PasswordFieldsBinding. attachToRoot decides
        // whether the inflated view is added to root.
        return ViewDataBinding.<PasswordFieldsBinding>inflateInternal(inflater, R.layout.fragment_change_password, root, attachToRoot, null);
    }
}
