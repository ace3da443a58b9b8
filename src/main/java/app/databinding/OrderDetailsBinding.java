/*
 * Abstract base holding seven final view references set once by the constructor, plus a static
 * inflate for the fragment_contact_seller layout. Subclasses must pass views in exactly this
 * order. Five of the parameters share the TextView type, so two swapped arguments would still
 * compile but would bind the wrong views to those fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.ems.mybox.R;

public abstract class OrderDetailsBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final TextView address;

  public final TextView call;

  public final TextView orderID;

  public final TextView orderNumber;

  public final AppCompatButton submit;

  public final TextView text1;

  public final TextView text2;

  static {
    DEFAULT_VALUE = 0;
  }

  public OrderDetailsBinding(Object _bindingComponent, View _root,
      TextView address, TextView call, TextView orderID, TextView orderNumber,
      AppCompatButton submit, TextView text1, TextView text2) {
    // 0 declares no observable fields for subclasses to track.
    super(_bindingComponent, _root, 0);
    this.address = address;
    this.call = call;
    this.orderID = orderID;
    this.orderNumber = orderNumber;
    this.submit = submit;
    this.text1 = text1;
    this.text2 = text2;
  }

  public static OrderDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The null component means no custom DataBindingComponent is used for this layout.
    return ViewDataBinding.<OrderDetailsBinding>inflateInternal(inflater, R.layout.fragment_contact_seller, root, attachToRoot, null);
  }
}
