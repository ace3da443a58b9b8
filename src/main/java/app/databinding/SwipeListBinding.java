/*
 * Holds typed references to a list screen: a RecyclerView inside a SwipeRefreshLayout, a search
 * EditText with clear and icon images, a back image, a loader frame and an included
 * InfoBoxBaseBinding. The static inflate and bind methods create the binding from
 * fragment_restaurants, either by inflating the layout or by attaching to an existing view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ems.mybox.R;

public abstract class SwipeListBinding extends ViewDataBinding {

    public static final int defaultFlags = 0;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final FrameLayout loaderContainer;
    @NonNull
    public final InfoBoxBaseBinding emptyState;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final EditText searchField;
    @NonNull
    public final ImageView clearIcon;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    public SwipeListBinding(
            Object bindingComponent,
            View root,
            @NonNull ImageView backImage,
            @NonNull FrameLayout loaderContainer,
            @NonNull InfoBoxBaseBinding emptyState,
            @NonNull RecyclerView itemList,
            @NonNull ImageView iconImage,
            @NonNull EditText searchField,
            @NonNull ImageView clearIcon,
            @NonNull SwipeRefreshLayout swipeRefresh) {
        // The 1 reserves one observable-field slot in ViewDataBinding's local field tracking.
        super(bindingComponent, root, 1);
        this.backImage = backImage;
        this.loaderContainer = loaderContainer;
        this.emptyState = emptyState;
        this.itemList = itemList;
        this.iconImage = iconImage;
        this.searchField = searchField;
        this.clearIcon = clearIcon;
        this.swipeRefresh = swipeRefresh;
    }

    public static SwipeListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates fragment_restaurants with no binding component; attachToRoot decides whether
        // the new view is added to root.
        return ViewDataBinding.<SwipeListBinding>inflateInternal(inflater, R.layout.fragment_restaurants, root, attachToRoot, null);
    }

    public static SwipeListBinding bind(View view) {
        // Binds an already inflated view using the default component set on DataBindingUtil, and
        // expects the view to come from fragment_restaurants.
        return (SwipeListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_restaurants);
    }
}
