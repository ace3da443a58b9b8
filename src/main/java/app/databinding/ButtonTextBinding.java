/*
 * Binding for a screen with one action button and one message text view, inflated from the
 * fragment_thanks layout by its static inflate method.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.ems.mybox.R;

public abstract class ButtonTextBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final AppCompatButton actionButton;
    public final TextView messageText;

    static {
        DEFAULT_VALUE = 0;
    }

    public ButtonTextBinding(Object bindingComponent,
                             View root,
                             AppCompatButton actionButton,
                             TextView messageText) {
        super(bindingComponent, root, 0);
        this.actionButton = actionButton;
        this.messageText = messageText;
    }

    /**
     * Inflates fragment_thanks under root, attaching it only when attachToRoot is true, and
     * returns the binding the framework builds for that layout, cast to this type. No binding
     * component is passed.
     */
    public static ButtonTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ButtonTextBinding>inflateInternal(inflater, R.layout.fragment_thanks, root, attachToRoot, null);
    }
}
