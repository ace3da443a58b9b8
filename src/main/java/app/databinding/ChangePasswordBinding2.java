/*
 * Binds a layout whose root is a LinearLayout to the fields of PasswordFieldsBinding; the layout
 * holds a back view, three password inputs each wrapped in a TextInputLayout, and a button.
 * mapBindings fills a nine-slot array, with the root at slot 0 and the eight id'd views at slots 1
 * to 8. The private constructor hands seven of those slots to the base, then registers the binding
 * and asks for a rebind. Nothing is bound to variables, so a rebind only resets dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ems.mybox.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ChangePasswordBinding2 extends PasswordFieldsBinding {

    // View id -> index in the mapped bindings array
    public static final SparseIntArray viewIndices = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewIndices.put(R.id.back, 1);
        viewIndices.put(R.id.oldPasswordTIL, 2);
        viewIndices.put(R.id.oldPassword, 3);
        viewIndices.put(R.id.newPasswordTIL, 4);
        viewIndices.put(R.id.newPassword, 5);
        viewIndices.put(R.id.confirmPasswordTIL, 6);
        viewIndices.put(R.id.confirmPassword, 7);
        viewIndices.put(R.id.changePassword, 8);
    }

    public ChangePasswordBinding2(DataBindingComponent dataBindingComponent, View view) {
        // The count 9 must be one more than the highest index in viewIndices; a smaller count
        // would leave no slot for changePassword at index 8.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, null, viewIndices));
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

    private ChangePasswordBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The changePassword button (slot 8) becomes the base's capture field, and the other
        // arguments pair each TextInputEditText with its TextInputLayout; for example, slots 7 and
        // 6 give confirmPassword and confirmPasswordTIL. Each cast must match the widget in the
        // layout, or construction fails with ClassCastException.
        super(dataBindingComponent, view, (AppCompatButton) objArr[8], (TextInputEditText) objArr[7], (TextInputLayout) objArr[6], (TextInputEditText) objArr[5], (TextInputLayout) objArr[4], (TextInputEditText) objArr[3], (TextInputLayout) objArr[2]);
        ((LinearLayout) objArr[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // invalidateAll sets dirtyFlags to 1 and calls requestRebind, so a binding pass is
        // requested as soon as the object exists.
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
