/*
 * Binds the auto-complete field layout to AutoCompleteFieldBinding. The id table places the
 * TextInputLayout at slot 1 and the AutoCompleteTextView at slot 2 in a three-slot array. Only the
 * root at slot 0 goes to the superclass; the other two stay local to the constructor. mDirtyFlags,
 * raised by invalidateAll and cleared by executeBindings, is the only state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ems.mybox.R;
import com.google.android.material.textfield.TextInputLayout;

public final class TextInputBindingImpl extends AutoCompleteFieldBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 marks every bit dirty, so a binding built but not yet executed reports pending bindings.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.textInputLayout, 1);
        sViewsWithIds.put(R.id.editText, 2);
    }

    public TextInputBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 3 slots: the root at 0 plus the two ids from the table.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    // Receives the views resolved from the layout
    private TextInputBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // bindings[0] is the root, and it must be a ConstraintLayout for the cast to succeed.
        super(bindingComponent, view, (ConstraintLayout) bindings[0]);
        // Views with ids but no binding fields
        AutoCompleteTextView editText = (AutoCompleteTextView) bindings[2];
        TextInputLayout textInputLayout = (TextInputLayout) bindings[1];
        // Uses the superclass's container field, which the preceding super call set up. The tag is
        // cleared before the binding is stored under its own tag key on the next line.
        container.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Triggers a rebind, but with nothing bound it only runs executeBindings to reset the
        // flag.
        requestRebind();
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
