/*
 * Binds the text-and-list layout to TextListBinding. The id table sends three views to slots 1 to
 * 3, mapBindings resolves them from the root, and the constructor gives the info text and the list
 * to the superclass. No variables or observed fields are tracked, so a rebind only resets
 * mDirtyFlags to zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ems.mybox.R;

public final class MenuInfoBindingImpl extends TextListBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 marks the binding dirty from construction, before invalidateAll narrows the flags to 1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.menu, 1);
        sViewsWithIds.put(R.id.infoTextView, 2);
        sViewsWithIds.put(2131362818, 3);
    }

    public MenuInfoBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The array holds 4 entries: slot 0 for the root and slots 1 to 3 from the table.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    // Receives the views resolved from the layout
    private MenuInfoBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Only slots 2 and 3 reach the superclass, and each cast requires the layout's view at
        // that slot to be a TextView or a RecyclerView.
        super(bindingComponent, view, (TextView) bindings[2], (RecyclerView) bindings[3]);
        // View with an id but no binding field
        ImageView menu = (ImageView) bindings[1];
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
        // Schedules executeBindings, which only clears the flag set just above.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means a change in an observed field never marks this binding dirty.
        return false;
    }
}
