/*
 * Binding for a consultant details screen, inflated from fragment_consultation_details by its
 * static inflate method. It keeps close and picture image views, name, title, bio and description
 * text views, a rounded photo, header and footer texts, and an action button.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.ems.mybox.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ConsultantBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final ImageView closeView;
    public final TextView bioView;
    public final TextView descriptionView;
    public final ImageView imageView;
    public final TextView nameView;
    public final TextView titleView;
    public final AppCompatButton actionButton;
    public final RoundedImageView photoImage;
    public final TextView headerText;
    public final TextView footerText;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Views are stored in parameter order into fields of the same role. Eight of the ten
     * parameters are ImageView or TextView, so a subclass that swaps two of them still compiles;
     * the slot casts in a subclass must follow this exact order.
     */
    public ConsultantBinding(Object bindingComponent,
                             View root,
                             ImageView closeView,
                             TextView bioView,
                             TextView descriptionView,
                             ImageView imageView,
                             TextView nameView,
                             TextView titleView,
                             AppCompatButton actionButton,
                             RoundedImageView photoImage,
                             TextView headerText,
                             TextView footerText) {
        super(bindingComponent, root, 0);
        this.closeView = closeView;
        this.bioView = bioView;
        this.descriptionView = descriptionView;
        this.imageView = imageView;
        this.nameView = nameView;
        this.titleView = titleView;
        this.actionButton = actionButton;
        this.photoImage = photoImage;
        this.headerText = headerText;
        this.footerText = footerText;
    }

    /**
     * Inflates fragment_consultation_details and returns the binding the framework built for it,
     * typed as this class. attachToRoot decides whether the inflated view is added to root.
     */
    public static ConsultantBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ConsultantBinding>inflateInternal(inflater, R.layout.fragment_consultation_details, root, attachToRoot, null);
    }
}
