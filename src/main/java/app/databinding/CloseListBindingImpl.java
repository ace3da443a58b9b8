/*
 * Binds the list dialog layout's views to ListDialogBinding. mapBindings fills a four-slot array
 * using the id table, and the private constructor hands the close image, button and list to the
 * superclass. mDirtyFlags is the only state, guarded by this object's lock: invalidateAll sets it
 * and schedules a rebind, and executeBindings clears it because there are no expressions to
 * evaluate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ems.mybox.R;

public final class CloseListBindingImpl extends ListDialogBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, meaning all bits are dirty, and stays nonzero until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.close, 1);
        sViewsWithIds.put(2131362818, 2);
        sViewsWithIds.put(2131362163, 3);
    }

    public CloseListBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 4 is the array size: the root at slot 0 plus the three mapped slots.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    // Receives the views resolved from the layout
    private CloseListBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The slots are passed in the order 1, 3, 2 to match the superclass's parameters (image,
        // button, list), not the table's order.
        super(bindingComponent, view, (ImageView) bindings[1], (AppCompatButton) bindings[3], (RecyclerView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // requestRebind is called outside the lock, so the flag change is visible before the
        // rebind is scheduled.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
