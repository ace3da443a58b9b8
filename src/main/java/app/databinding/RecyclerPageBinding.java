/*
 * Binds a page holding a back ImageView, a TextView and a RecyclerView, passing only the
 * RecyclerView to RecyclerListBinding. It maps the same three ids to the same slots as
 * ListPageBinding. After tagging the root, invalidateAll sets the dirty flag to 1 and requests a
 * rebind, and executeBindings resets it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.ems.mybox.R;

public final class RecyclerPageBinding extends RecyclerListBinding {
    /**
     * R.id.back goes to slot 1 and the raw ids to slots 2 and 3; slot 0 is the root.
     */
    public static final SparseIntArray sViewIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIds = sparseIntArray;
        sparseIntArray.put(R.id.back, 1);
        sViewIds.put(2131362721, 2);
        sViewIds.put(2131362818, 3);
    }

    public RecyclerPageBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots in all.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewIds));
    }

    private RecyclerPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only slot 3 is handed on; the TextView in slot 2 stays local, whereas ListPageBinding
        // passes it up.
        super(bindingComponent, root, (RecyclerView) bindings[3]);
        // Overwritten with 1 by invalidateAll below.
        this.mDirtyFlags = -1L;
        // Views that no field keeps; the casts still check their types.
        ImageView backButton = (ImageView) bindings[1];
        TextView titleText = (TextView) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        // Library key, fully qualified because R is the app's.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the entire pass.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Schedules the pass rather than running it.
        requestRebind();
    }

    /**
     * Returns true whenever any flag bit is set. executeBindings() clears all bits, after which this returns
     * false.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id; nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields.
        return false;
    }
}
