/*
 * Holds a RecyclerView and a SwipeRefreshLayout from R.layout.fragment_my_plans as final fields
 * set by the constructor, list first. inflate builds that layout with no binding component and
 * returns the library's binding for it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ems.mybox.R;

public abstract class RefreshableListBaseBinding extends ViewDataBinding {
    public static final int bindingVersion = 0;

    public final RecyclerView itemList;

    public final SwipeRefreshLayout refreshLayout;

    public RefreshableListBaseBinding(Object component, View root, RecyclerView itemList, SwipeRefreshLayout refreshLayout) {
        // No observed local fields.
        super(component, root, 0);
        this.itemList = itemList;
        this.refreshLayout = refreshLayout;
    }

    public static RefreshableListBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the view to root; false only borrows its layout parameters.
        return ViewDataBinding.<RefreshableListBaseBinding>inflateInternal(inflater, R.layout.fragment_my_plans, root, attachToRoot, null);
    }
}
