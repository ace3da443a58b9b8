package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the filter and sort views. Both fields are final and set once.
 */
public abstract class FilterSortBaseBinding extends ViewDataBinding {
public final static int ROOT_ID = 0;
public final android.widget.FrameLayout durationLayout;
public final android.widget.LinearLayout sortByLayout;

public FilterSortBaseBinding(final Object bindingComponent, final View root, final android.widget.LinearLayout sortByLayout,
        final android.widget.FrameLayout durationLayout) {
    // No observed local fields.
    super(bindingComponent, root, 0);
    this.sortByLayout = sortByLayout;
    this.durationLayout = durationLayout;
}
}
