/*
 * Binds a form with two text inputs and a button. mapBindings captures the root LinearLayout plus
 * six id-mapped views into a seven-slot array, and the constructor passes the button and the two
 * input layouts with their fields up to ContactFormBinding. With no variables or observable
 * fields, binding work is only dirty-flag bookkeeping: invalidateAll sets a flag and schedules a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ChangePasswordBinding extends ContactFormBinding {

    public static final SparseIntArray viewsWithIds;
    /**
     * Every bit stays set until invalidateAll in the constructor replaces the value with 1.
     */
    public long mDirtyFlags = -1L;

    static {
        // The slot numbers here must match the indices cast in the private constructor.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.ems.mybox.R.id.back, 1);
        viewsWithIds.put(com.ems.mybox.R.id.newPasswordTIL, 2);
        viewsWithIds.put(com.ems.mybox.R.id.newPassword, 3);
        viewsWithIds.put(com.ems.mybox.R.id.confirmPasswordTIL, 4);
        viewsWithIds.put(com.ems.mybox.R.id.confirmPassword, 5);
        viewsWithIds.put(com.ems.mybox.R.id.changePassword, 6);
    }

    public ChangePasswordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is one more than the highest slot mapped, since mapBindings sizes the array from this
        // count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewsWithIds));
    }

    private ChangePasswordBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings) {
        super(
                bindingComponent,
                root,
                (AppCompatButton) bindings[6],
                (TextInputEditText) bindings[5],
                (TextInputLayout) bindings[4],
                (TextInputEditText) bindings[3],
                (TextInputLayout) bindings[2]);
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on root so it can be found from the view; the root's layout tag was
        // cleared just before.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so a pass only marks the binding clean.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
