/*
 * Holds references to a contact form: a name edit field, an email edit field, a TextInputLayout
 * for each, and a confirm button. The constructor assigns them as received and reserves no
 * observable-field slots. There is no inflate method here, so a subclass or its caller must supply
 * every view.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

@SuppressWarnings("unused")
public abstract class ContactFormBinding extends ViewDataBinding {
    public final AppCompatButton confirmButton;
    public final TextInputEditText emailEdit;
    public final TextInputLayout emailLayout;
    public final TextInputEditText nameEdit;
    public final TextInputLayout nameLayout;

    public ContactFormBinding(Object component, View contactForm, AppCompatButton btn, 
            TextInputEditText email, TextInputLayout emailLay, 
            TextInputEditText name, TextInputLayout nameLay) {
        super(component, contactForm, 0);
        confirmButton = btn;
        emailEdit = email;
        emailLayout = emailLay;
        nameEdit = name;
        nameLayout = nameLay;
    }
}
