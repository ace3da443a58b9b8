/*
 * Binds a profile form with a LinearLayout root to ProfileFieldsBinding. The form has name, email
 * and phone inputs with their TextInputLayouts, a country input with an error TextView, a phone
 * row container and two buttons. mapBindings fills a sixteen-slot array from viewIndices, and the
 * private constructor hands fourteen of those slots to the base. It then clears the root tag,
 * stores itself on the root view under the data binding tag id and calls invalidateAll. With no
 * variables, executeBindings only resets dirtyFlags to zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ems.mybox.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class EditProfileBinding extends ProfileFieldsBinding {

    // View id -> index in the mapped bindings array
    public static final SparseIntArray viewIndices = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewIndices.put(R.id.back, 1);
        viewIndices.put(R.id.firstNameTIL, 2);
        viewIndices.put(R.id.firstName, 3);
        viewIndices.put(R.id.lastNameTIL, 4);
        viewIndices.put(R.id.lastName, 5);
        viewIndices.put(R.id.phoneLL, 6);
        viewIndices.put(R.id.countryTIL, 7);
        viewIndices.put(R.id.countryACTV, 8);
        viewIndices.put(R.id.phoneTIL, 9);
        viewIndices.put(R.id.phone, 10);
        viewIndices.put(R.id.countryError, 11);
        viewIndices.put(R.id.emailTIL, 12);
        viewIndices.put(R.id.email, 13);
        viewIndices.put(R.id.editProfile, 14);
        viewIndices.put(R.id.deleteAccount, 15);
    }

    public EditProfileBinding(DataBindingComponent dataBindingComponent, View view) {
        // 16 slots cover the root at slot 0 plus the fifteen ids numbered 1 to 15.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 16, null, viewIndices));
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

    private EditProfileBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Arguments follow the base's alphabetical parameter order, not slot order: slot 8
        // (countryACTV) comes first, then slot 11 (countryError) and slot 7 (countryTIL). Slot 1
        // (back) is not passed. Each cast must match the layout's widget, or a ClassCastException
        // is thrown here.
        super(dataBindingComponent, view, (TextInputEditText) objArr[8], (TextView) objArr[11], (TextInputLayout) objArr[7], (AppCompatButton) objArr[15], (AppCompatButton) objArr[14], (TextInputEditText) objArr[13], (TextInputLayout) objArr[12], (TextInputEditText) objArr[3], (TextInputLayout) objArr[2], (TextInputEditText) objArr[5], (TextInputLayout) objArr[4], (TextInputEditText) objArr[10], (LinearLayout) objArr[6], (TextInputLayout) objArr[9]);
        ((LinearLayout) objArr[0]).setTag(null);
        // Storing the binding under the library's dataBinding tag id lets
        // DataBindingUtil.getBinding on this root return it.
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
