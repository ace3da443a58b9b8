/*
 * Binds a LinearLayout root and one TextView. mapBindings fills a two-slot array from a single raw
 * id, and the TextView goes to TitleBinding. Members are ordered differently from the sibling
 * bindings, but the flow is the same: the constructor tags the root and calls invalidateAll, which
 * sets the flag to 1 and requests a rebind, and executeBindings clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

public final class SimpleTextBinding extends TitleBinding {

    /**
     * One entry: a raw id mapped to slot 1.
     */
    public static final SparseIntArray sViewIds;
    public long mDirtyFlags;

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole binding step.
            this.mDirtyFlags = 0L;
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIds = sparseIntArray;
        sparseIntArray.put(2131362643, 1);
    }

    public SimpleTextBinding(DataBindingComponent dataBindingComponent, View view) {
        // Two slots: the root at 0 and the TextView at 1.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, sViewIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means a pass is still due.
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Defers executeBindings to the library.
        requestRebind();
    }

    private SimpleTextBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 1 must hold a TextView or the cast throws ClassCastException.
        super(dataBindingComponent, view, (TextView) bindings[1]);
        // Transient; invalidateAll below sets it to 1.
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        // R here is the library's R, so the key needs no qualification.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // True for every id; the value is dropped.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields.
        return false;
    }
}
