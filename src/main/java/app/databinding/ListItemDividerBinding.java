/*
 * Binds a row with a ConstraintLayout root holding an image, a text and a divider, and passes the
 * image and text to ImageTextBaseBinding. The public constructor maps the root and the three id'd
 * views into a four-slot array. The private constructor forwards slots 1 and 2, clears the root
 * tag, registers the binding and invalidates it. executeBindings does no view work and only resets
 * dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ems.mybox.R;

public final class ListItemDividerBinding extends ImageTextBaseBinding {

    // View id -> index in the mapped bindings array
    public static final SparseIntArray viewIndices = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewIndices.put(R.id.img, 1);
        viewIndices.put(R.id.txt, 2);
        viewIndices.put(R.id.divider, 3);
    }

    public ListItemDividerBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, viewIndices));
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

    private ListItemDividerBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot 1 must be an ImageView (img) and slot 2 a TextView (txt); the divider at slot 3 is
        // located during mapping but not forwarded.
        super(dataBindingComponent, view, (ImageView) objArr[1], (TextView) objArr[2]);
        ((ConstraintLayout) objArr[0]).setTag(null);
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
