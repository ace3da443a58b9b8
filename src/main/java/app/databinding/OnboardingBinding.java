/*
 * Holds typed references to a ViewPager2, a PageIndicatorView, a buttons LinearLayout, a skip
 * text, and two plain views named for the left and right. A subclass resolves them and the
 * constructor only stores them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.rd.PageIndicatorView;

public abstract class OnboardingBinding extends ViewDataBinding {

    public static final int defaultFlags = 0;
    @NonNull
    public final PageIndicatorView pageIndicator;
    @NonNull
    public final LinearLayout buttonsLayout;
    @NonNull
    public final TextView skipText;
    @NonNull
    public final View leftView;
    @NonNull
    public final View rightView;
    @NonNull
    public final ViewPager2 viewPager;

    public OnboardingBinding(
            Object bindingComponent,
            View root,
            @NonNull PageIndicatorView pageIndicator,
            @NonNull LinearLayout buttonsLayout,
            @NonNull TextView skipText,
            @NonNull View leftView,
            @NonNull View rightView,
            @NonNull ViewPager2 viewPager) {
        // The 0 means no observable fields, so nothing here registers change listeners.
        super(bindingComponent, root, 0);
        this.pageIndicator = pageIndicator;
        this.buttonsLayout = buttonsLayout;
        this.skipText = skipText;
        this.leftView = leftView;
        this.rightView = rightView;
        this.viewPager = viewPager;
    }

}
