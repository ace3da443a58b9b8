/*
 * Keeps the parts of a spinner-backed text field: the Spinner, its FrameLayout container, a
 * TextInputEditText with its TextInputLayout, and an underline View. SpinnerBinding fills them,
 * passing its root as spinnerFrame and its spinnerVP view as underline. The constructor only
 * stores them.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class SpinnerFieldBinding extends ViewDataBinding {

    public final Spinner spinner;

    public final FrameLayout spinnerFrame;

    public final TextInputEditText textField;

    public final TextInputLayout textLayout;

    public final View underline;

    public SpinnerFieldBinding(Object obj, View view, Spinner spinner, FrameLayout frameLayout, TextInputEditText textInputEditText, TextInputLayout textInputLayout, View view2) {
        super(obj, view, 0);
        this.spinner = spinner;
        this.spinnerFrame = frameLayout;
        this.textField = textInputEditText;
        this.textLayout = textInputLayout;
        this.underline = view2;
    }
}
