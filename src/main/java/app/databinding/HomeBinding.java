/*
 * Holds references to the home screen's views for a binding with no data variables: header
 * buttons, delivery texts, a search bar, a paged view with its indicator, active-order, meal-plan
 * and duration lists, pull-to-refresh, and action buttons. A subclass passes the views into the
 * constructor, which stores each in a final field. inflate creates the binding from the
 * fragment_home_main_plan layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.ems.mybox.R;
import com.rd.PageIndicatorView;

public abstract class HomeBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    public final RecyclerView activeOrdersList;

    public final TextView activeOrdersLabel;

    public final ImageView backButton;

    public final ImageView basketButton;

    public final TextView deliveringTo1Text;

    public final TextView deliveringTo2Text;

    public final ImageView deliveringTo3Icon;

    public final AppCompatButton bottomButton;

    public final RecyclerView durationList;

    public final FrameLayout filterContainer;

    public final LinearLayout headerContainer;

    public final LinearLayout homeSectionContainer;

    public final RecyclerView mealPlanList;

    public final ImageView menuButton;

    public final PageIndicatorView pageIndicator;

    public final ImageView searchGlassIcon;

    public final EditText searchInput;

    public final ImageView searchClearIcon;

    public final LinearLayout searchContainer;

    public final ImageView searchOpenerIcon;

    public final View dividerView;

    /** dividerView under its id, searchResult (the pull-to-refresh hides it). */
    public final View searchResult;

    public final TextView searchResultLabel;

    public final SwipeRefreshLayout swipeRefresh;

    public final AppCompatButton viewAllButton;

    public final ViewPager2 viewPager;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Parameters are positional and their order differs from the field order: after pageIndicator
     * come searchClearIcon, searchInput, then searchGlassIcon, the reverse of the fields, so
     * passing views in field order would swap the clear and glass icons.
     */
    public HomeBinding(Object bindingComponent, View view, RecyclerView activeOrdersList, TextView activeOrdersLabel, ImageView backButton, ImageView basketButton, TextView deliveringTo1Text, TextView deliveringTo2Text, ImageView deliveringTo3Icon, AppCompatButton bottomButton, RecyclerView durationList, FrameLayout filterContainer, LinearLayout headerContainer, LinearLayout homeSectionContainer, RecyclerView mealPlanList, ImageView menuButton, PageIndicatorView pageIndicator, ImageView searchClearIcon, EditText searchInput, ImageView searchGlassIcon, LinearLayout searchContainer, ImageView searchOpenerIcon, View dividerView, TextView searchResultLabel, SwipeRefreshLayout swipeRefresh, AppCompatButton viewAllButton, ViewPager2 viewPager) {
        // The 0 tells ViewDataBinding that this binding observes no local fields.
        super(bindingComponent, view, 0);
        this.activeOrdersList = activeOrdersList;
        this.activeOrdersLabel = activeOrdersLabel;
        this.backButton = backButton;
        this.basketButton = basketButton;
        this.deliveringTo1Text = deliveringTo1Text;
        this.deliveringTo2Text = deliveringTo2Text;
        this.deliveringTo3Icon = deliveringTo3Icon;
        this.bottomButton = bottomButton;
        this.durationList = durationList;
        this.filterContainer = filterContainer;
        this.headerContainer = headerContainer;
        this.homeSectionContainer = homeSectionContainer;
        this.mealPlanList = mealPlanList;
        this.menuButton = menuButton;
        this.pageIndicator = pageIndicator;
        this.searchGlassIcon = searchGlassIcon;
        this.searchInput = searchInput;
        this.searchClearIcon = searchClearIcon;
        this.searchContainer = searchContainer;
        this.searchOpenerIcon = searchOpenerIcon;
        this.dividerView = dividerView;
        this.searchResult = dividerView;
        this.searchResultLabel = searchResultLabel;
        this.swipeRefresh = swipeRefresh;
        this.viewAllButton = viewAllButton;
        this.viewPager = viewPager;
    }

    public static HomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The inflated layout is fragment_home_main_plan, so any id change there must be mirrored
        // in the slot table of HomeBindingImpl.
        return ViewDataBinding.<HomeBinding>inflateInternal(inflater, R.layout.fragment_home_main_plan, root, attachToRoot, null);
    }
}
