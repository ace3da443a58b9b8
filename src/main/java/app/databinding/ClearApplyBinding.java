/*
 * Concrete binding for a layout with a LinearLayout root holding an apply button, a clear text
 * view and a RecyclerView. The constructor maps five slots, passes three of them to
 * ClearListBinding, tags the root and marks itself dirty. The rebind methods only set, read and
 * clear dirtyFlags under this object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ems.mybox.R;

public final class ClearApplyBinding extends ClearListBinding {
    public static final SparseIntArray VIEW_IDS;

    static {
        // Slot values run from 1 to 4 because slot 0 is the root. For example, R.id.applyyyy maps
        // to 4, which the constructor casts to the AppCompatButton.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.back, 1);
        VIEW_IDS.put(R.id.clear, 2);
        VIEW_IDS.put(2131362818, 3);
        VIEW_IDS.put(R.id.applyyyy, 4);
    }

    public long dirtyFlags = -1;

    public ClearApplyBinding(DataBindingComponent bindingComponent, View root) {
        // The slot count 5 must stay one more than the highest value in VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private ClearApplyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatButton) bindings[4], (TextView) bindings[2],
                (RecyclerView) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets the framework return it for that view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole rebind, since this class binds no expressions.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every variable id and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
