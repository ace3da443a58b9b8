/*
 * Binds a page with a back ImageView, a TextView and a RecyclerView. mapBindings fills a four-slot
 * array, the TextView and RecyclerView go to TitledListBinding, and the back ImageView is only
 * type-checked. The binding then tags its root and enters the dirty-flag cycle, where
 * invalidateAll sets 1 and executeBindings clears it to 0.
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

public final class ListPageBinding extends TitledListBinding {
    public static final SparseIntArray sViewIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIds = sparseIntArray;
        // R.id.back goes to slot 1 and the raw ids to slots 2 and 3, the same mapping
        // RecyclerPageBinding uses.
        sparseIntArray.put(R.id.back, 1);
        sViewIds.put(2131362721, 2);
        sViewIds.put(2131362818, 3);
    }

    public ListPageBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: root plus three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewIds));
    }

    private ListPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the TextView before the RecyclerView, matching TitledListBinding's parameter
        // order.
        super(bindingComponent, root, (TextView) bindings[2], (RecyclerView) bindings[3]);
        // Transient; invalidateAll below overwrites it with 1.
        this.mDirtyFlags = -1L;
        // View that no field keeps; the cast still checks its type.
        ImageView backButton = (ImageView) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);
        // Fully qualified because the imported R is the app's.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Flag becomes 1 and a pass is scheduled.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // The pass has no expressions, so it only clears the flag.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Deferred rebind through the library.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until the scheduled pass clears the flag.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and value without storing them.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields.
        return false;
    }
}
