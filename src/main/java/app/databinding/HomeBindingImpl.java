/*
 * Concrete home screen binding with no data variables. The static table gives slots 3 to 31 to
 * views with ids. Slots 0, 1 and 2 are not in it and are cast to a FrameLayout, a LinearLayout and
 * the header container. The constructor casts the slots into the superclass's positional
 * parameters, clears the tags on those three views, registers itself on the root and calls
 * invalidateAll, whose flag executeBindings resets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.ems.mybox.R;
import com.rd.PageIndicatorView;

public final class HomeBindingImpl extends HomeBinding {
    /**
     * Slot numbers start at 3; for example R.id.searchEditText maps to 18, so bindings[18] becomes
     * searchInput.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIds.put(R.id.searchResult, 3);
        viewIds.put(R.id.menu, 4);
        viewIds.put(R.id.back, 5);
        viewIds.put(R.id.barrierMenuBack, 6);
        viewIds.put(R.id.searchOpener, 7);
        viewIds.put(R.id.basket, 8);
        viewIds.put(R.id.filter, 9);
        viewIds.put(R.id.deliveringTo1, 10);
        viewIds.put(R.id.deliveringTo3, 11);
        viewIds.put(R.id.deliveringTo23, 12);
        viewIds.put(R.id.deliveringTo2, 13);
        viewIds.put(R.id.swipeRefresh, 14);
        viewIds.put(R.id.nestedScrollView, 15);
        viewIds.put(R.id.searchLL, 16);
        viewIds.put(R.id.searchGlass, 17);
        viewIds.put(R.id.searchEditText, 18);
        viewIds.put(R.id.searchClear, 19);
        viewIds.put(R.id.viewPager, 20);
        viewIds.put(R.id.pageIndicatorView, 21);
        viewIds.put(R.id.activeOrdersLabel, 22);
        viewIds.put(R.id.activeOrders, 23);
        viewIds.put(R.id.searchResultLabel, 24);
        viewIds.put(R.id.mealPlanLL, 25);
        viewIds.put(R.id.selectMealPlanLabel, 26);
        viewIds.put(R.id.mealPlanRecyclerView, 27);
        viewIds.put(R.id.viewAll, 28);
        viewIds.put(R.id.home_section_2, 29);
        viewIds.put(R.id.durationRecyclerView, 30);
        viewIds.put(2131362163, 31);
    }

    public HomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 32 slots: the top slot, 31, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, null, viewIds));
    }

    private HomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Both dividerView and searchResult end up holding bindings[3], the view found under
        // R.id.searchResult; the last slot, 31, becomes bottomButton.
        super(bindingComponent, root, (RecyclerView) bindings[23], (TextView) bindings[22], (ImageView) bindings[5], (ImageView) bindings[8], (TextView) bindings[10], (TextView) bindings[13], (ImageView) bindings[11], (AppCompatButton) bindings[31], (RecyclerView) bindings[30], (FrameLayout) bindings[9], (LinearLayout) bindings[2], (LinearLayout) bindings[29], (RecyclerView) bindings[27], (ImageView) bindings[4], (PageIndicatorView) bindings[21], (ImageView) bindings[19], (EditText) bindings[18], (ImageView) bindings[17], (LinearLayout) bindings[16], (ImageView) bindings[7], (View) bindings[3], (TextView) bindings[24], (SwipeRefreshLayout) bindings[14], (AppCompatButton) bindings[28], (ViewPager2) bindings[20]);
        // Clears the tags on the three views whose slots, 2, 0 and 1, are not in the id table,
        // after mapBindings has read them.
        this.headerContainer.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only the flag is reset; no view is written, since the binding has no variables.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is ignored and reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
