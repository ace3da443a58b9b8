/*
 * Abstract base with a home button and an orderID text, both assigned once in the constructor,
 * plus a static inflate for fragment_thanks_consultation.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.ems.mybox.R;

public abstract class OrderHomeBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final AppCompatButton home;

  public final TextView orderID;

  static {
    DEFAULT_VALUE = 0;
  }

  public OrderHomeBinding(Object _bindingComponent, View _root,
      AppCompatButton home, TextView orderID) {
    // Passing 0 means no observable fields are tracked.
    super(_bindingComponent, _root, 0);
    this.home = home;
    this.orderID = orderID;
  }

  public static OrderHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The library chooses the binding class registered for this layout; the type argument only
    // fixes the declared return type.
    return ViewDataBinding.<OrderHomeBinding>inflateInternal(inflater, R.layout.fragment_thanks_consultation, root, attachToRoot, null);
  }
}
