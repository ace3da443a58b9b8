/*
 * Holds an ImageView and two TextViews from R.layout.prefferred_payment_layout as final fields.
 * The constructor takes the title first, then the icon, then the subtitle. inflate builds the
 * layout and returns the library's binding for it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ems.mybox.R;

public abstract class ItemHeaderBaseBinding extends ViewDataBinding {
    public static final int bindingVersion = 0;

    public final ImageView iconImage;

    public final TextView subtitleText;

    public final TextView titleText;

    public ItemHeaderBaseBinding(Object component, View root, TextView titleText, ImageView iconImage, TextView subtitleText) {
        // Zero observed local fields.
        super(component, root, 0);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
    }

    public static ItemHeaderBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // No binding component is passed; attachToRoot controls whether root receives the view.
        return ViewDataBinding.<ItemHeaderBaseBinding>inflateInternal(inflater, R.layout.prefferred_payment_layout, root, attachToRoot, null);
    }
}
