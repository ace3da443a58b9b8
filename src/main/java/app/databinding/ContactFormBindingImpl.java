/*
 * Concrete binding for the contact form. A static table assigns each view with an id a slot,
 * mapBindings collects the views into a 12-slot array, and the constructor hands the chosen slots
 * to the superclass in its parameter order. Afterwards it tags the root with this binding and
 * calls invalidateAll, whose dirty flag executeBindings clears without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ems.mybox.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ContactFormBindingImpl extends ContactFormBinding2 {
    /**
     * Slot numbers are fixed by this table; for example R.id.email maps to 6, so bindings[6]
     * becomes emailEdit.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIds.put(R.id.back, 1);
        viewIds.put(R.id.nestedScrollView, 2);
        viewIds.put(R.id.nameTIL, 3);
        viewIds.put(R.id.name, 4);
        viewIds.put(R.id.emailTIL, 5);
        viewIds.put(R.id.email, 6);
        viewIds.put(R.id.phoneTIL, 7);
        viewIds.put(R.id.phone, 8);
        viewIds.put(R.id.message, 9);
        viewIds.put(R.id.messageError, 10);
        viewIds.put(R.id.send, 11);
    }

    public ContactFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 12 is the largest slot, 11 for send, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewIds));
    }

    private ContactFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional, so the slot passed for each must match the superclass
        // parameter order: emailEdit comes first although its slot is 6, while rootLayout takes
        // slot 0.
        super(bindingComponent, root, (TextInputEditText) bindings[6], (TextInputLayout) bindings[5], (EditText) bindings[9], (TextView) bindings[10], (TextInputEditText) bindings[4], (TextInputLayout) bindings[3], (TextInputEditText) bindings[8], (TextInputLayout) bindings[7], (LinearLayout) bindings[0], (AppCompatButton) bindings[11]);
        // Clears the root layout's tag once mapBindings has used it to build the array.
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is accepted and its value dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
