/*
 * Holds the duration filter and sort-by containers of a filter/sort row as final fields, set by a
 * subclass constructor; inflate builds the layout through the data binding library with the
 * default component and returns the binding it creates, typed as this base class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.ems.mybox.R;

public abstract class FilterSortBaseBinding extends ViewDataBinding {
public final static int ROOT_ID = 0;
public final android.widget.FrameLayout sortByLayout;
public final android.widget.LinearLayout durationLayout;

public FilterSortBaseBinding(final Object bindingComponent, final View root, final android.widget.LinearLayout durationLayout,
        final android.widget.FrameLayout sortByLayout) {
    super(bindingComponent, root, 0);
    this.durationLayout = durationLayout;
    this.sortByLayout = sortByLayout;
}

public static FilterSortBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FilterSortBaseBinding>inflateInternal(inflater, R.layout.adapter_restaurant_filter_sort, root, attachToRoot, null);
}
}
