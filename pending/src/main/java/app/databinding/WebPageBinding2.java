package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the page that shows a WebView under a title bar.
 */
public abstract class WebPageBinding2 extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    public final ImageView backButton;

    public final ImageView menuButton;

    public final TextView pageTitleText;

    public final WebView webView;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * backButton and menuButton are both ImageViews, so their order here is not type-checked.
     */
    public WebPageBinding2(Object bindingComponent, View view, ImageView backButton, ImageView menuButton, TextView pageTitleText, WebView webView) {
        super(bindingComponent, view, 0);
        this.backButton = backButton;
        this.menuButton = menuButton;
        this.pageTitleText = pageTitleText;
        this.webView = webView;
    }
}
