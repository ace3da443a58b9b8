/*
 * Abstract holder for a single LinearLayout set once in the constructor, with 0 observable fields
 * declared to the base class.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class LinearContainerBinding2 extends ViewDataBinding {
  public final LinearLayout rootLayout;

  public LinearContainerBinding2(Object _bindingComponent, View _root,
      LinearLayout rootLayout) {
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
  }
}
