/*
 * Exposes five views of a card row as final fields set once by the constructor: two images, two
 * TextViews and the LinearLayout root. CardDetailBinding supplies them from its slot array.
 * inflate creates R.layout.adapter_restaurant_restaurant and returns the binding the library
 * builds for it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ems.mybox.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class CardItemBaseBinding extends ViewDataBinding {
    public static final int bindingVersion = 0;

    public final ImageView iconImage;

    public final TextView labelText;

    public final LinearLayout rootLayout;

    public final RoundedImageView roundedImage;

    public final TextView subtitleText;

    public CardItemBaseBinding(Object component, View root, RoundedImageView roundedImage, TextView subtitleText, LinearLayout rootLayout, ImageView iconImage, TextView labelText) {
        // The 0 tells ViewDataBinding there are no observed local fields.
        super(component, root, 0);
        this.roundedImage = roundedImage;
        this.subtitleText = subtitleText;
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }

    public static CardItemBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // No binding component is given. attachToRoot decides whether root receives the inflated
        // view or only lends layout parameters.
        return ViewDataBinding.<CardItemBaseBinding>inflateInternal(inflater, R.layout.adapter_restaurant_restaurant, root, attachToRoot, null);
    }
}
