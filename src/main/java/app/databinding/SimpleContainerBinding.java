/*
 * Holds one LinearLayout in a field named root, which is separate from the _root view passed to
 * ViewDataBinding. The constructor stores it and reserves no observable-field slots.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unused")
public abstract class SimpleContainerBinding extends ViewDataBinding {
        public static final int NONE;

        @NonNull
        public final LinearLayout root;

        static {
                NONE = 0;
        }

        public SimpleContainerBinding(Object _bindingComponent, View _root, LinearLayout root) {
                super(_bindingComponent, _root, 0);
                this.root = root;
        }
}
