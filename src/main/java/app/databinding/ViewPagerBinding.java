/*
 * Holds a page indicator, a container frame, a title, a divider view and a ViewPager2 for a pager
 * layout with no data variables; the constructor only stores the five views in final fields and
 * reports no observed local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.rd.PageIndicatorView;

public abstract class ViewPagerBinding extends ViewDataBinding {

    public final PageIndicatorView pageIndicatorView;

    public final FrameLayout containerFrame;

    public final TextView titleText;

    public final View dividerView;

    public final ViewPager2 viewPager;

    public ViewPagerBinding(Object bindingComponent, View view, PageIndicatorView pageIndicatorView, FrameLayout containerFrame, TextView titleText, View dividerView, ViewPager2 viewPager) {
        super(bindingComponent, view, 0);
        this.pageIndicatorView = pageIndicatorView;
        this.containerFrame = containerFrame;
        this.titleText = titleText;
        this.dividerView = dividerView;
        this.viewPager = viewPager;
    }
}
