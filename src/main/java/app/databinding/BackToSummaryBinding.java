/*
 * Binds a layout whose root is a FrameLayout holding two buttons, and hands them to
 * HomeButtonsBinding as backToSummary and home. The public constructor calls
 * ViewDataBinding.mapBindings to collect the root and the two id'd views into a three-slot array,
 * with the root at slot 0, which is why the id table starts at 1. The private constructor passes
 * the buttons to the base, clears the root's tag, registers itself on the view and calls
 * invalidateAll. No variables or observable fields are bound, so executeBindings only clears
 * dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ems.mybox.R;

public final class BackToSummaryBinding extends HomeButtonsBinding {

    // View id -> index in the mapped bindings array
    public static final SparseIntArray viewIndices = new SparseIntArray();

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings runs.
     */
    public long dirtyFlags = -1L;

    static {
        viewIndices.put(R.id.home, 1);
        viewIndices.put(com.ems.mybox.R.id.backToSummary, 2);
    }

    public BackToSummaryBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, viewIndices));
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    private BackToSummaryBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot 2 (backToSummary) goes first and slot 1 (home) second, to match the base
        // constructor's parameter order.
        super(dataBindingComponent, view, (AppCompatButton) objArr[2], (AppCompatButton) objArr[1]);
        ((FrameLayout) objArr[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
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
