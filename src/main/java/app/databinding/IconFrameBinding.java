/*
 * Holds three views, an icon ImageView, a FrameLayout and a close ImageView, exactly as the
 * constructor receives them. ViewDataBinding gets no observable-field slots. The views are found
 * and passed in by a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unused")
public abstract class IconFrameBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final ImageView closeButton;

    public IconFrameBinding(Object _bindingComponent, View _root, ImageView icon, FrameLayout frame,
            ImageView closeButton) {
        super(_bindingComponent, _root, 0);
        this.icon = icon;
        this.frame = frame;
        this.closeButton = closeButton;
    }
}
