/*
 * Exposes two icons, a title and a WebView received through the constructor. inflate has the
 * library build the concrete binding from the fragment_bmi_web layout.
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

public abstract class WebContentBinding extends ViewDataBinding {

    public final ImageView iconFirst;
    public final ImageView iconSecond;
    public final TextView titleText;
    public final WebView webView;

    /**
     * Both icons share a type, so argument order alone decides which becomes iconFirst and which
     * becomes iconSecond.
     */
    public WebContentBinding(Object obj, View view, ImageView ivFirst, ImageView ivSecond, TextView tvTitle,
                                WebView wvWebView) {
        super(obj, view, 0);
        this.iconFirst = ivFirst;
        this.iconSecond = ivSecond;
        this.titleText = tvTitle;
        this.webView = wvWebView;
    }

    public static final int NONE = 0;

    public static WebContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates fragment_bmi_web without a binding component.
        return ViewDataBinding.<WebContentBinding>inflateInternal(inflater, R.layout.fragment_bmi_web, root, attachToRoot, null);
    }
}
