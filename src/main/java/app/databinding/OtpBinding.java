/*
 * Holds a label TextView, an OtpView and a submit button for a subclass to fill; the constructor
 * only stores them and tells the base there are no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.mukesh.OtpView;

public abstract class OtpBinding extends ViewDataBinding {

    public final TextView label;

    public final OtpView otpView;

    public final AppCompatButton submitButton;

    public OtpBinding(Object obj, View view, TextView textView, OtpView otpView, AppCompatButton appCompatButton) {
        super(obj, view, 0);
        this.label = textView;
        this.otpView = otpView;
        this.submitButton = appCompatButton;
    }
}
