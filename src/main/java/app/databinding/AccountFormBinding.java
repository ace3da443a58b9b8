/*
 * Holds typed references to a form's views (a title text, two text-input layouts with their edit
 * fields, a footer row, and confirm and cancel buttons) so callers can reach them without looking
 * them up by id. A subclass resolves the views and hands them to the constructor, which only
 * stores them; nothing here binds data.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class AccountFormBinding extends ViewDataBinding {

    @NonNull
    public final TextInputEditText firstField;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextInputLayout firstLayout;
    @NonNull
    public final TextInputEditText secondField;
    @NonNull
    public final LinearLayout footer;
    @NonNull
    public final TextInputLayout secondLayout;
    @NonNull
    public final AppCompatButton confirmButton;
    @NonNull
    public final AppCompatButton cancelButton;

    public AccountFormBinding(
            Object bindingComponent,
            View root,
            @NonNull TextInputEditText firstField,
            @NonNull TextView titleText,
            @NonNull TextInputLayout firstLayout,
            @NonNull TextInputEditText secondField,
            @NonNull LinearLayout footer,
            @NonNull TextInputLayout secondLayout,
            @NonNull AppCompatButton confirmButton,
            @NonNull AppCompatButton cancelButton) {
        // The 0 tells ViewDataBinding that no observable fields are tracked, so this binding never
        // registers field-change listeners.
        super(bindingComponent, root, 0);
        this.firstField = firstField;
        this.titleText = titleText;
        this.firstLayout = firstLayout;
        this.secondField = secondField;
        this.footer = footer;
        this.secondLayout = secondLayout;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }

}
