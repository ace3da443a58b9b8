/*
 * Binds a FrameLayout-rooted layout from an inflated tree. mapBindings fills a 19-slot array from
 * eighteen ids; sixteen of the views go to PlanDetailsBinding, and a Barrier and a
 * ConstraintLayout are only type-checked. Most ids are raw resource numbers, so a slot's role
 * follows from the constructor argument it feeds, not from a name. After tagging the root,
 * invalidateAll sets the flag to 1 and requests a rebind, and executeBindings clears it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.ems.mybox.R;

public final class ItemProfileBinding extends PlanDetailsBinding {
    /**
     * Slots run 1 to 18. Adding a view needs a new entry here, a larger count passed to
     * mapBindings and a matching constructor argument.
     */
    public static final SparseIntArray sViewIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIds = sparseIntArray;
        sparseIntArray.put(2131362837, 1);
        sViewIds.put(2131362584, 2);
        sViewIds.put(2131362921, 3);
        sViewIds.put(2131362684, 4);
        sViewIds.put(2131362233, 5);
        sViewIds.put(2131363095, 6);
        sViewIds.put(2131362789, 7);
        sViewIds.put(2131362790, 8);
        sViewIds.put(2131362977, 9);
        sViewIds.put(2131362278, 10);
        // Only two ids have R.id names. The barrier lands in slot 11 and info in slot 12, which
        // becomes the sixth constructor argument.
        sViewIds.put(R.id.barrier2, 11);
        sViewIds.put(R.id.info, 12);
        sViewIds.put(2131362243, 13);
        sViewIds.put(2131362685, 14);
        sViewIds.put(2131362809, 15);
        sViewIds.put(2131362811, 16);
        sViewIds.put(2131361971, 17);
        sViewIds.put(2131361970, 18);
    }

    public ItemProfileBinding(DataBindingComponent bindingComponent, View root) {
        // 19 slots: the FrameLayout root at 0 plus the eighteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewIds));
    }

    private ItemProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows PlanDetailsBinding's constructor. Slot 17 is cast only to View,
        // so any view type there passes; the other casts throw ClassCastException on a type
        // mismatch.
        super(bindingComponent, root, (TextView) bindings[18], (View) bindings[17], (ImageView) bindings[5], (ImageView) bindings[13], (TextView) bindings[10], (ImageView) bindings[12], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[14], (TextView) bindings[7], (TextView) bindings[8], (LinearLayout) bindings[15], (TextView) bindings[16], (TextView) bindings[3], (TextView) bindings[9], (TextView) bindings[6]);
        // invalidateAll() below overwrites this with 1.
        this.mDirtyFlags = -1L;
        // Views that no field keeps; the casts still check their types.
        Barrier barrier = (Barrier) bindings[11];
        // Kept only for the cast; no field stores it.
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[1];
        ((FrameLayout) bindings[0]).setTag(null);
        // Registers this binding under the library's dataBinding key on the root.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the flag to 1 and schedules the first pass.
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
        // Lets the library schedule executeBindings.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means a pass is still due.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true without keeping the variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so false.
        return false;
    }
}
