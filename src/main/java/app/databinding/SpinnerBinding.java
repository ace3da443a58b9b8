/*
 * Binds a FrameLayout holding a text input with its layout, an arrow, a spinnerVP view and a
 * Spinner, and forwards them to SpinnerFieldBinding. mapBindings fills six slots, with the root at
 * slot 0. The private constructor passes the root itself as spinnerFrame, clears its tag through
 * that field, registers the binding and calls invalidateAll. executeBindings only zeroes
 * dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ems.mybox.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class SpinnerBinding extends SpinnerFieldBinding {

    // View id -> index in the mapped bindings array
    public static final SparseIntArray viewIndices = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewIndices.put(R.id.spinnerTIL, 1);
        viewIndices.put(R.id.spinnerTIET, 2);
        viewIndices.put(R.id.spinnerArrow, 3);
        viewIndices.put(R.id.spinnerVP, 4);
        viewIndices.put(R.id.spinner, 5);
    }

    public SpinnerBinding(DataBindingComponent dataBindingComponent, View view) {
        // The count 6 is the highest id index, 5 for spinner, plus one for the root slot.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, viewIndices));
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

    private SpinnerBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Mapping to base fields: slot 5 gives spinner, slot 0 gives spinnerFrame, slot 2 gives
        // textField, slot 1 gives textLayout and slot 4 (spinnerVP) gives underline. Slot 3,
        // spinnerArrow, is not forwarded.
        super(dataBindingComponent, view, (Spinner) objArr[5], (FrameLayout) objArr[0], (TextInputEditText) objArr[2], (TextInputLayout) objArr[1], (View) objArr[4]);
        // spinnerFrame is the same object as slot 0, so this clears the root's tag.
        this.spinnerFrame.setTag(null);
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
