/*
 * Abstract base exposing one LinearLayout and a static inflate that asks the library to inflate
 * and bind fragment_about_the_app with no binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.ems.mybox.R;

public abstract class MenuContainerBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final LinearLayout containerLayout;

  static {
    DEFAULT_VALUE = 0;
  }

  public MenuContainerBinding(Object _bindingComponent, View _root, LinearLayout containerLayout) {
    super(_bindingComponent, _root, 0);
    // Final and assigned once, so the field always refers to the view passed in at construction.
    this.containerLayout = containerLayout;
  }

  public static MenuContainerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return ViewDataBinding.<MenuContainerBinding>inflateInternal(inflater, R.layout.fragment_about_the_app, root, attachToRoot, null);
  }
}
