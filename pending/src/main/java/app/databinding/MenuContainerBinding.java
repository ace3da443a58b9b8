package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class MenuContainerBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final LinearLayout containerLayout;

  static {
    DEFAULT_VALUE = 0;
  }

  public MenuContainerBinding(Object _bindingComponent, View _root, LinearLayout containerLayout) {
    // 0 is the count of observed fields; this binding listens to none.
    super(_bindingComponent, _root, 0);
    this.containerLayout = containerLayout;
  }
}
