/*
 * Binds the email-entry layout. The public constructor lets mapBindings collect views by id into
 * an array, and the private constructor casts slots 3 and 5 into the base fields, marks the root
 * as bound and schedules a first pass. dirtyFlags, read and written while synchronized on this,
 * records whether a pass is pending; executeBindings just clears it, as the layout has no
 * variables to apply.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ems.mybox.R;
import com.google.android.material.textfield.TextInputEditText;

public final class EmailEntryBinding extends EmailEntryBaseBinding {

public static final SparseIntArray VIEW_IDS;


static {
    // Each id maps to a slot in the bindings array; for example R.id.email maps to 3, so that view
    // arrives as bindings[3] and becomes emailInput.
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.back, 1);
    VIEW_IDS.put(R.id.emailTIL, 2);
    VIEW_IDS.put(R.id.email, 3);
    VIEW_IDS.put(R.id.countryError, 4);
    VIEW_IDS.put(R.id.send, 5);
}


/**
 * Starts with every bit set, so hasPendingBindings reports true until the first executeBindings
 * runs.
 */
public long dirtyFlags = -1L;

public EmailEntryBinding(final DataBindingComponent bindingComponent, final View root) {
    // Size 6 gives slot 0 to the root and slots 1 to 5 to the mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
}
private EmailEntryBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    super(bindingComponent, root, (TextInputEditText)bindings[3], (AppCompatButton) bindings[5]
    );
    ((android.widget.LinearLayout)bindings[0] ).setTag(null);
    // Stores this binding on the root under the library's dataBinding key, which is where the
    // library looks when asked for the binding of an existing view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Replaces the all-ones flag with 0x1 and asks the library to schedule a binding pass.
    invalidateAll();
}

@Override
public final void executeBindings() {
    synchronized(this) {
            dirtyFlags = 0L;
    }
}

@Override
public final boolean hasPendingBindings() {
    synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
    return false;
}

@Override
public final void invalidateAll(){
    synchronized(this) {
            dirtyFlags = 0x1L;
    }
    requestRebind();
}

@Override
public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // The layout declares no variables, so nothing is stored; the method reports true for any id.
    return variableSet;
}

@Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
}
}
