/*
 * Exposes typed references to the views of a home screen. These include a search EditText with
 * glass and clear icons, basket and filter controls, a ViewPager2 with a PageIndicatorView, four
 * RecyclerView lists with labels, sort and duration filters, a SwipeRefreshLayout, a
 * StickyNestedScrollView and an info dialog. The constructor stores all 27 views in one pass and
 * reserves no observable-field slots; MainPageBindingImpl locates them by id. inflate is the
 * public entry point: it inflates the layout resource it names and casts the result to this type.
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

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.ems.mybox.R;
import com.ems.mybox.views.stickyscrollviewitem.StickyNestedScrollView;
import com.rd.PageIndicatorView;

@SuppressWarnings("unused")
public abstract class MainPageBinding extends ViewDataBinding {
    public static final int NONE;

    @NonNull
    public final RecyclerView activeOrders;

    @NonNull
    public final TextView activeOrdersLabel;

    @NonNull
    public final ImageView basket;

    @NonNull
    public final LinearLayout durationFilter;

    @NonNull
    public final LinearLayout emptyRestaurants;

    @NonNull
    public final TextView favoritesLabel;

    @NonNull
    public final RecyclerView favoritesRecyclerView;

    @NonNull
    public final FrameLayout filter;

    @NonNull
    public final ImageView goToMealSelection;

    @NonNull
    public final LinearLayout infoBox;

    @NonNull
    public final ImageView infoClose;

    /**
     * infoDialog, infoBox, infoTitle, infoClose and infoText come from consecutive slots 28 to 32
     * in MainPageBindingImpl.
     */
    @NonNull
    public final FrameLayout infoDialog;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final TextView infoTitle;

    @NonNull
    public final RecyclerView kitchenRecyclerView;

    @NonNull
    public final LinearLayout kitchensLL;

    @NonNull
    public final StickyNestedScrollView nestedScrollView;

    @NonNull
    public final PageIndicatorView pageIndicatorView;

    @NonNull
    public final ImageView searchClear;

    @NonNull
    public final EditText searchEditText;

    @NonNull
    public final ImageView searchGlass;

    @NonNull
    public final TextView selectedMainPlan;

    @NonNull
    public final FrameLayout sortBy;

    @NonNull
    public final FrameLayout sticky;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final RecyclerView typeOfPlanRecyclerView;

    @NonNull
    public final ViewPager2 viewPager;

    static {
        NONE = 0;
    }

    /**
     * Parameters follow the alphabetical order of the field names rather than slot order, so
     * MainPageBindingImpl passes slots in a scattered sequence (14, 13, 6, 23, ...). Arguments of
     * the same type, such as the four RecyclerViews, can be swapped without a compile error,
     * silently wiring the wrong list to a field.
     */
    public MainPageBinding(Object _bindingComponent, View _root, RecyclerView activeOrders,
            TextView activeOrdersLabel, ImageView basket, LinearLayout durationFilter,
            LinearLayout emptyRestaurants, TextView favoritesLabel, RecyclerView favoritesRecyclerView,
            FrameLayout filter, ImageView goToMealSelection, LinearLayout infoBox, ImageView infoClose,
            FrameLayout infoDialog, TextView infoText, TextView infoTitle, RecyclerView kitchenRecyclerView,
            LinearLayout kitchensLL, StickyNestedScrollView nestedScrollView,
            PageIndicatorView pageIndicatorView, ImageView searchClear, EditText searchEditText,
            ImageView searchGlass, TextView selectedMainPlan, FrameLayout sortBy, FrameLayout sticky,
            SwipeRefreshLayout swipeRefresh, RecyclerView typeOfPlanRecyclerView, ViewPager2 viewPager) {
        super(_bindingComponent, _root, 0);
        this.activeOrders = activeOrders;
        this.activeOrdersLabel = activeOrdersLabel;
        this.basket = basket;
        this.durationFilter = durationFilter;
        this.emptyRestaurants = emptyRestaurants;
        this.favoritesLabel = favoritesLabel;
        this.favoritesRecyclerView = favoritesRecyclerView;
        this.filter = filter;
        this.goToMealSelection = goToMealSelection;
        this.infoBox = infoBox;
        this.infoClose = infoClose;
        this.infoDialog = infoDialog;
        this.infoText = infoText;
        this.infoTitle = infoTitle;
        this.kitchenRecyclerView = kitchenRecyclerView;
        this.kitchensLL = kitchensLL;
        this.nestedScrollView = nestedScrollView;
        this.pageIndicatorView = pageIndicatorView;
        this.searchClear = searchClear;
        this.searchEditText = searchEditText;
        this.searchGlass = searchGlass;
        this.selectedMainPlan = selectedMainPlan;
        this.sortBy = sortBy;
        this.sticky = sticky;
        this.swipeRefresh = swipeRefresh;
        this.typeOfPlanRecyclerView = typeOfPlanRecyclerView;
        this.viewPager = viewPager;
    }

    public static MainPageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The generic result is cast to MainPageBinding on return, so a layout whose binding does
        // not extend this class throws ClassCastException here. No binding component is supplied
        // (null).
        return ViewDataBinding.<MainPageBinding>inflateInternal(inflater, R.layout.fragment_home_sub_plan, root, attachToRoot, null);
    }
}
