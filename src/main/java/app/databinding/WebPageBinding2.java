/*
 * Holds the back and menu buttons, a page title and a WebView for a page binding without data
 * variables; subclasses pass the views into the constructor, and inflate builds the binding from
 * the fragment_tos layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ems.mybox.R;

public abstract class WebPageBinding2 extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    public final ImageView backButton;

    public final ImageView menuButton;

    public final TextView pageTitleText;

    public final WebView webView;

    static {
        DEFAULT_VALUE = 0;
    }

    public WebPageBinding2(Object bindingComponent, View view, ImageView backButton, ImageView menuButton, TextView pageTitleText, WebView webView) {
        super(bindingComponent, view, 0);
        this.backButton = backButton;
        this.menuButton = menuButton;
        this.pageTitleText = pageTitleText;
        this.webView = webView;
    }

    public static WebPageBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated tree to root; false uses root only for layout
        // parameters.
        return ViewDataBinding.<WebPageBinding2>inflateInternal(inflater, R.layout.fragment_tos, root, attachToRoot, null);
    }
}
