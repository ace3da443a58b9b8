/*
 * Binding for a bottom sheet with a scrollable list, inflated from
 * fragment_pause_resume_bottom_sheet by its static inflate method. It keeps three image views,
 * title and subtitle texts, an action button, a NestedScrollView and a RecyclerView, all assigned
 * once by a subclass constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ems.mybox.R;

public abstract class ScrollListBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final ImageView topImage;
    public final AppCompatButton actionButton;
    public final ImageView secondImage;
    public final TextView titleText;
    public final TextView subtitleText;
    public final NestedScrollView scrollView;
    public final RecyclerView itemList;
    public final ImageView iconImage;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Fields are filled strictly in parameter order. Three parameters are ImageView and two are
     * TextView, so a subclass must pass its slot casts in exactly this order or the wrong widget
     * ends up in a field without any compile error.
     */
    public ScrollListBinding(Object bindingComponent,
                             View root,
                             ImageView topImage,
                             AppCompatButton actionButton,
                             ImageView secondImage,
                             TextView titleText,
                             TextView subtitleText,
                             NestedScrollView scrollView,
                             RecyclerView itemList,
                             ImageView iconImage) {
        super(bindingComponent, root, 0);
        this.topImage = topImage;
        this.actionButton = actionButton;
        this.secondImage = secondImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.scrollView = scrollView;
        this.itemList = itemList;
        this.iconImage = iconImage;
    }

    /**
     * Inflates fragment_pause_resume_bottom_sheet under root, attaching it only when attachToRoot
     * is true, and returns the framework's binding for it cast to this type.
     */
    public static ScrollListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ScrollListBinding>inflateInternal(inflater, R.layout.fragment_pause_resume_bottom_sheet, root, attachToRoot, null);
    }
}
