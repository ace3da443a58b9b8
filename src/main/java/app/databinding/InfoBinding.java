/*
 * Binds a layout whose root is a LinearLayout with one TextView, infoTextView, and passes both to
 * LinearTextBaseBinding. mapBindings fills a two-slot array, with the root at slot 0 and the text
 * view at slot 1. The private constructor then registers the binding on the root and calls
 * invalidateAll. No variables are bound, so executeBindings only clears dirtyFlags, and
 * hasPendingBindings is true only between an invalidation and the next execution.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ems.mybox.R;

public final class InfoBinding extends LinearTextBaseBinding {

    // View id -> index in the mapped bindings array
    public static final SparseIntArray viewIndices = new SparseIntArray();

    /**
     * -1 sets every flag bit, so a fresh binding counts as pending even before invalidateAll sets
     * the value to 1.
     */
    public long dirtyFlags = -1L;

    static {
        viewIndices.put(R.id.infoTextView, 1);
    }

    public InfoBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, viewIndices));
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

    private InfoBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot 0 must be the LinearLayout root and slot 1 the TextView; any other widget type in
        // the layout throws ClassCastException here.
        super(dataBindingComponent, view, (LinearLayout) objArr[0], (TextView) objArr[1]);
        // Clears the root's tag through the parent's ll field instead of casting objArr[0]
        // again.
        this.ll.setTag(null);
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
