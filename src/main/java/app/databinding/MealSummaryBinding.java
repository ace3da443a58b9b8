/*
 * Concrete binding for the meal summary layout, with five text views in slots 1 to 5 and the root
 * LinearLayout in slot 0. Construction maps the six slots, clears the root's tag, tags the root
 * with the binding and marks it dirty; executeBindings() only clears the flags, since no variables
 * are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ems.mybox.R;

public final class MealSummaryBinding extends AbstractMealSummaryBinding  {

    public  static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put( R.id.dateTextView, 1);
        viewIds.put( R.id.kcal, 2);
        viewIds.put( R.id.mealsCount, 3);
        viewIds.put( R.id.snackCount, 4);
        viewIds.put( R.id.totalMeals, 5);
    }
    /**
     * All bits start set, so the binding reports pending work from construction onward.
     */
    public long dirtyFlags = -1;
    /**
     * True while any dirty bit is set. The read takes the same lock as invalidateAll() and executeBindings().
     */
    @Override public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }

        return false;
    }

    @Override public final void invalidateAll() {
        synchronized (this) {
            // Sets only 0x1; requestRebind() runs after the lock is released.
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    public MealSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 is one more than the largest slot, 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    private MealSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 5 go to dateTextView, kcal, mealsCount, snackCount and totalMeals, in that
        // order.
        super(bindingComponent, root
        , (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5]);
        ((LinearLayout) bindings[0]).setTag(null);
        // The root is tagged after the slot 0 tag is cleared, then invalidateAll() marks the binding dirty.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id; nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
