/*
 * Base for the profile screen binding; it exposes no view fields and observes no local fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ProfileBinding extends ViewDataBinding {

    public ProfileBinding(Object obj, View view) {
        super(obj, view, 0);
    }
}
