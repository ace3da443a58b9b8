/*
 * Holds typed references to the views of the home header layout, so callers reach them as fields
 * instead of looking them up by id. A concrete subclass fills every field through the constructor
 * from the views the data binding library collects from the inflated tree. inflate passes the
 * layout resource to the library, which builds that subclass. No variables are declared, so the
 * binding only gives access to views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ems.mybox.R;
import com.rd.PageIndicatorView;

public abstract class HomeContentBinding extends ViewDataBinding {

    public final RecyclerView activeOrders;
    public final TextView activeOrdersLabel;
    public final TextView favoritesLabel;
    public final RecyclerView favoritesRecyclerView;
    public final ImageView goToMealSelection;
    public final LinearLayout kitchensLayout;
    public final PageIndicatorView pageIndicator;
    public final TextView selectedMainPlan;
    public final RecyclerView typeOfPlanRecyclerView;
    public final ViewPager2 viewPager;

    /**
     * Parameter names differ from the fields they fill: viewPager2 is stored as pageIndicator and
     * viewPager21 as viewPager. Argument order, not naming, decides which view lands where.
     */
    public HomeContentBinding(Object obj, View view, RecyclerView rvActiveOrders,
                                 TextView tvActiveOrdersLabel, TextView tvFavoritesLabel, RecyclerView rvFavoritesRecyclerView,
                                 ImageView ivImgGoToMealSelection, LinearLayout llKitchens, PageIndicatorView viewPager2,
                                 TextView tvMainPlan, RecyclerView rvTypeOfPlan, ViewPager2 viewPager21) {
        // The zero is the count of observed local fields, which matches the subclass's
        // onFieldChange always returning false.
        super(obj, view, 0);
        this.activeOrders = rvActiveOrders;
        this.activeOrdersLabel = tvActiveOrdersLabel;
        this.favoritesLabel = tvFavoritesLabel;
        this.favoritesRecyclerView = rvFavoritesRecyclerView;
        this.goToMealSelection = ivImgGoToMealSelection;
        this.kitchensLayout = llKitchens;
        this.pageIndicator = viewPager2;
        this.selectedMainPlan = tvMainPlan;
        this.typeOfPlanRecyclerView = rvTypeOfPlan;
        this.viewPager = viewPager21;
    }

    public static final int NONE = 0;

    public static HomeContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The layout resource passed here is what decides which views exist; no binding component
        // is supplied.
        return ViewDataBinding.<HomeContentBinding>inflateInternal(inflater, R.layout.adapter_restaurant_main_header, root, attachToRoot, null);
    }
}
