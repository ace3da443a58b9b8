/*
 * Holds final references to the contact form's views for a binding that has no data variables:
 * name, email and phone inputs with their layouts, a message box with its error text, and a send
 * button. Subclasses supply the views through the constructor, and inflate builds the binding from
 * the fragment_contact_us layout through the data binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.ems.mybox.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ContactFormBinding2 extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    public final TextInputEditText emailEdit;

    public final TextInputLayout emailLayout;

    public final EditText messageEdit;

    public final TextView messageError;

    public final TextInputEditText nameEdit;

    public final TextInputLayout nameLayout;

    public final TextInputEditText phoneEdit;

    public final TextInputLayout phoneLayout;

    public final LinearLayout rootLayout;

    public final AppCompatButton sendButton;

    static {
        DEFAULT_VALUE = 0;
    }

    public ContactFormBinding2(Object bindingComponent, View view, TextInputEditText emailEdit, TextInputLayout emailLayout, EditText messageEdit, TextView messageError, TextInputEditText nameEdit, TextInputLayout nameLayout, TextInputEditText phoneEdit, TextInputLayout phoneLayout, LinearLayout rootLayout, AppCompatButton sendButton) {
        // The trailing 0 is the count of observed local fields, matching a binding that tracks
        // none.
        super(bindingComponent, view, 0);
        this.emailEdit = emailEdit;
        this.emailLayout = emailLayout;
        this.messageEdit = messageEdit;
        this.messageError = messageError;
        this.nameEdit = nameEdit;
        this.nameLayout = nameLayout;
        this.phoneEdit = phoneEdit;
        this.phoneLayout = phoneLayout;
        this.rootLayout = rootLayout;
        this.sendButton = sendButton;
    }

    public static ContactFormBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated tree to root; false uses root only for layout
        // parameters.
        return ViewDataBinding.<ContactFormBinding2>inflateInternal(inflater, R.layout.fragment_contact_us, root, attachToRoot, null);
    }
}
