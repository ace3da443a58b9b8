/*
 * Concrete binding for the home header. It maps view ids to array slots, gathers the views in one
 * pass over the inflated tree, and passes the typed slots to the parent constructor. Binding state
 * is a single dirty flag guarded by the instance lock. invalidateAll sets it and requests a
 * rebind, and executeBindings clears it without writing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ems.mybox.R;
import com.rd.PageIndicatorView;

public final class HomeContentBindingImpl extends HomeContentBinding {

    /**
     * Keys are view ids and values are indexes into the bindings array; index 0 is the layout
     * root, which the constructor reads as bindings[0].
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.viewPager, 1);
        VIEW_IDS.put(R.id.pageIndicatorView, 2);
        VIEW_IDS.put(R.id.activeOrdersLabel, 3);
        VIEW_IDS.put(R.id.activeOrders, 4);
        VIEW_IDS.put(R.id.kitchensLL, 5);
        VIEW_IDS.put(R.id.favoritesLabel, 6);
        VIEW_IDS.put(R.id.favoritesRecyclerView, 7);
        VIEW_IDS.put(R.id.typeOfPlanLabel, 8);
        VIEW_IDS.put(R.id.selectedMainPlan, 9);
        VIEW_IDS.put(R.id.goToMealSelection, 10);
        VIEW_IDS.put(R.id.typeOfPlanRecyclerView, 11);
    }

    /**
     * Starts with every bit set and becomes 1 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    public HomeContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array length must cover the highest index in VIEW_IDS, which is 11, hence 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, VIEW_IDS));
    }


    private HomeContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow VIEW_IDS, not parameter order: bindings[4] becomes activeOrders,
        // bindings[2] the page indicator and bindings[1] the pager.
        super(bindingComponent, root, (RecyclerView) bindings[4], (TextView) bindings[3], (TextView) bindings[6],
                (RecyclerView) bindings[7], (ImageView) bindings[10], (LinearLayout) bindings[5], (PageIndicatorView) bindings[2],
                (TextView) bindings[9], (RecyclerView) bindings[11], (ViewPager2) bindings[1]);

        // The plan-type label at slot 8 is only cast here; it has no field on the binding.
        TextView typeOfPlanLabel = (TextView) bindings[8];
        ((LinearLayout) bindings[0]).setTag(null);
        // Tagging the root with this instance lets the library return this same binding when asked
        // for the binding of the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks the binding dirty at construction, so the first scheduled pass runs
        // executeBindings.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, execution only clears the flag.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until the next executeBindings.
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        // requestRebind is called after the lock is released.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change callback is ignored.
        return false;
    }
}
