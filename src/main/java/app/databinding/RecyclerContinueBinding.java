/*
 * Abstract base holding a continue button, a title text and a RecyclerView, all set once by the
 * constructor, plus a static inflate for fragment_grouping.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ems.mybox.R;

public abstract class RecyclerContinueBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final AppCompatButton continueButton;

  public final TextView title;

  public final RecyclerView view;

  static {
    DEFAULT_VALUE = 0;
  }

  public RecyclerContinueBinding(Object _bindingComponent, View _root,
      AppCompatButton continueButton, TextView title, RecyclerView view) {
    // 0 declares no observable fields.
    super(_bindingComponent, _root, 0);
    this.continueButton = continueButton;
    this.title = title;
    this.view = view;
  }

  public static RecyclerContinueBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Returns the binding the library builds for fragment_grouping, with no binding component
    // supplied.
    return ViewDataBinding.<RecyclerContinueBinding>inflateInternal(inflater, R.layout.fragment_grouping, root, attachToRoot, null);
  }
}
