/*
 * Concrete binding for the summary address item, a ConstraintLayout in slot 0 holding three text
 * views. The constructor hands slot 1 to Data and slot 3 to Label, casts slot 2 only to check its
 * type, then tags the root and calls invalidateAll(). The dirty flags follow the same set, clear
 * and check cycle as the other single-layout bindings here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ems.mybox.R;

public final class TextPairBinding extends AbstractTextPairBinding  {

    public  static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put( 2131363008, 1);
        viewIds.put( R.id.textM, 2);
        viewIds.put( R.id.text2, 3);
    }
    /**
     * -1 keeps the binding pending until the first executeBindings().
     */
    public long dirtyFlags = -1;
    /**
     * True while any dirty bit is set. The read takes the same lock as invalidateAll() and executeBindings().
     */
    @Override public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }

        return false;
    }

    @Override public final void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 0x1 before requestRebind().
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    public TextPairBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 slots, indexes 0 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private TextPairBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes Data and slot 3 becomes Label; slot 2 is not stored in a field.
        super(bindingComponent, root
        , (TextView) bindings[1], (TextView) bindings[3]);
        // this mapped view is only type-checked
        TextView textM = (TextView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root is tagged after the slot 0 tag is cleared, then invalidateAll() marks the binding dirty.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so field changes never trigger a rebind.
        return false;
    }
}
