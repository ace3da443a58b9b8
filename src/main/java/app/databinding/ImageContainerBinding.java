/*
 * Abstract holder for a LinearLayout root and one ImageView, both set once in the constructor; the
 * 0 passed to the base constructor declares no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ImageContainerBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final LinearLayout rootLayout;

  public ImageContainerBinding(Object _bindingComponent, View _root,
      LinearLayout rootLayout, ImageView imageView) {
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.imageView = imageView;
  }
}
