/*
 * Holds typed references to three views of one dialog layout: an EditText for the code, a close
 * ImageView and an apply TextView. Each is set once by a subclass constructor, and with no inflate
 * method here, instances come only from a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CouponDialogBaseBinding extends ViewDataBinding {
    public static final int NO_LOCAL_FIELDS = 0;

    public CouponDialogBaseBinding(final Object _bindingComponent, @NonNull final View _root, @NonNull final android.widget.TextView applyButton, @NonNull final android.widget.ImageView closeButton, @NonNull final android.widget.EditText couponEditText) {
        super(_bindingComponent, _root, 0);
        this.applyButton = applyButton;
        this.closeButton = closeButton;
        this.couponEditText = couponEditText;
    }
    /**
     * applyButton is a TextView rather than a Button, and View.setOnClickListener still works on
     * it.
     */
    public final android.widget.TextView applyButton;
    public final android.widget.ImageView closeButton;
    public final android.widget.EditText couponEditText;

}
