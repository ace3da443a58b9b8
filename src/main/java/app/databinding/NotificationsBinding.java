/*
 * Keeps an image view, a text view and a RecyclerView from a notifications layout as final fields,
 * registering zero observed local fields with the ViewDataBinding base.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class NotificationsBinding extends ViewDataBinding {
    public static final int ZERO;
    public final ImageView noNotiImage;
    public final TextView noNotiText;
    public final RecyclerView recyclerView;

    static {
        ZERO = 0;
    }

    /**
     * Every view comes from the caller; the constructor only stores them.
     */
    public NotificationsBinding(Object bindingComponent, View root, ImageView noNotiImage, TextView noNotiText,
            RecyclerView recyclerView) {
        super(bindingComponent, root, 0);
        this.noNotiImage = noNotiImage;
        this.noNotiText = noNotiText;
        this.recyclerView = recyclerView;
    }
}
