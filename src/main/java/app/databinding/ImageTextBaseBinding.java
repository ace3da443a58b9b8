/*
 * Holds the ImageView and TextView of one row layout, each set once through the constructor. The
 * static inflate method builds the concrete binding for R.layout.settings_item_1.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ems.mybox.R;

public abstract class ImageTextBaseBinding extends ViewDataBinding {
    public static final int NO_LOCAL_FIELDS = 0;

    public ImageTextBaseBinding(final Object _bindingComponent, @NonNull final View _root, @NonNull final android.widget.ImageView ivIcon, @NonNull final android.widget.TextView txtTotal) {
        super(_bindingComponent, _root, 0);
        this.ivIcon = ivIcon;
        this.txtTotal = txtTotal;
    }
    public final android.widget.ImageView ivIcon;
    public final android.widget.TextView txtTotal;

    /**
     * With attachToRoot true the inflated row is added to root. With false, root only supplies
     * layout parameters, following LayoutInflater rules. No binding component is passed.
     */
    public static ImageTextBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ImageTextBaseBinding>inflateInternal(inflater, R.layout.settings_item_1, root, attachToRoot, null);
    }
}
