/*
 * Holds a single name TextView for a binding with no data variables; the constructor stores it and
 * reports zero observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProfileBinding2 extends ViewDataBinding {

    public final TextView profileName;

    public ProfileBinding2(Object bindingComponent, View view, TextView profileName) {
        super(bindingComponent, view, 0);
        this.profileName = profileName;
    }
}
