/*
 * Binds a layout with a LinearLayout root containing a menu view, a nested scroll view, an inner
 * LinearLayout and a version TextView, and forwards the inner container and the version text to
 * SimpleRowBaseBinding. mapBindings gives a five-slot array, and the private constructor picks
 * slots 3 and 4. It then clears the root tag, registers itself on the view and calls
 * invalidateAll, which requests a rebind that only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ems.mybox.R;

public final class NavMenuBinding extends SimpleRowBaseBinding {

    // View id -> index in the mapped bindings array
    public static final SparseIntArray viewIndices = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewIndices.put(R.id.menu, 1);
        viewIndices.put(R.id.nestedScrollView, 2);
        viewIndices.put(R.id.containerLL, 3);
        viewIndices.put(R.id.versionTextView, 4);
    }

    public NavMenuBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, viewIndices));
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

    private NavMenuBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot 3 is containerLL and slot 4 is versionTextView; slots 1 and 2 (menu,
        // nestedScrollView) are only located during mapping.
        super(dataBindingComponent, view, (LinearLayout) objArr[3], (TextView) objArr[4]);
        ((LinearLayout) objArr[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing anything, as this binding keeps no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
