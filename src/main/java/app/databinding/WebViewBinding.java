/*
 * Abstract base with a cover FrameLayout and a WebView, both set once in the constructor, plus a
 * static inflate for fragment_payment.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.ems.mybox.R;

public abstract class WebViewBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final FrameLayout cover;

  public final WebView web;

  static {
    DEFAULT_VALUE = 0;
  }

  public WebViewBinding(Object _bindingComponent, View _root,
      FrameLayout cover, WebView web) {
    // 0 declares no observable fields for subclasses.
    super(_bindingComponent, _root, 0);
    this.cover = cover;
    this.web = web;
  }

  public static WebViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root or root only supplies layout
    // parameters.
    return ViewDataBinding.<WebViewBinding>inflateInternal(inflater, R.layout.fragment_payment, root, attachToRoot, null);
  }
}
