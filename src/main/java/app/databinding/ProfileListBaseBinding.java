/*
 * Holds an ImageView, a RecyclerView, a RoundedImageView and a TextView from
 * R.layout.fragment_duration as final fields. The constructor order is icon, list, avatar, title.
 * inflate builds that layout and returns the library's binding for it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ems.mybox.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ProfileListBaseBinding extends ViewDataBinding {
    public static final int bindingVersion = 0;

    public final RoundedImageView avatarImage;

    public final ImageView iconImage;

    public final RecyclerView itemList;

    public final TextView titleText;

    public ProfileListBaseBinding(Object component, View root, ImageView iconImage, RecyclerView itemList, RoundedImageView avatarImage, TextView titleText) {
        // No observed local fields.
        super(component, root, 0);
        this.iconImage = iconImage;
        this.itemList = itemList;
        this.avatarImage = avatarImage;
        this.titleText = titleText;
    }

    public static ProfileListBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Null binding component; attachToRoot decides whether root gets the inflated view.
        return ViewDataBinding.<ProfileListBaseBinding>inflateInternal(inflater, R.layout.fragment_duration, root, attachToRoot, null);
    }
}
