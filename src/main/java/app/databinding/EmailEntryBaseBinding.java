/*
 * Exposes the email input field and send button of an email-entry layout as final fields, set once
 * by a subclass constructor that has already found both views; the 0 passed to ViewDataBinding
 * means no observable fields are watched.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

public abstract class EmailEntryBaseBinding extends ViewDataBinding {

    public final TextInputEditText emailInput;

    public final AppCompatButton sendButton;

    public EmailEntryBaseBinding(Object _bindingComponent, View _root, TextInputEditText emailInput,
                                    AppCompatButton sendButton) {
        super(_bindingComponent, _root, 0);
        this.emailInput = emailInput;
        this.sendButton = sendButton;
    }
}
