/*
 * Binds the phone-entry layout to the fields of AccountFormBinding. mapBindings fills a 10-slot
 * array from VIEW_IDS, and the private constructor casts eight of those slots to the input,
 * layout, text and button types the superclass constructor takes. It then clears the root's tag,
 * registers itself on the root and schedules a first pass. dirtyFlags, guarded by synchronizing on
 * this, is all ones at creation, 0x1 after invalidateAll and 0 after executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ems.mybox.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class PhoneEntryBinding extends AccountFormBinding {

public static final SparseIntArray VIEW_IDS;
static {
    VIEW_IDS = new SparseIntArray();
    // Nine ids take slots 1 to 9; for example R.id.countryACTV maps to 4, and bindings[4] is cast
    // to TextInputEditText and passed first.
    VIEW_IDS.put(R.id.back, 1);
    VIEW_IDS.put(R.id.phoneLL, 2);
    VIEW_IDS.put(R.id.countryTIL, 3);
    VIEW_IDS.put(R.id.countryACTV, 4);
    VIEW_IDS.put(R.id.phoneTIL, 5);
    VIEW_IDS.put(R.id.phoneET, 6);
    VIEW_IDS.put(R.id.countryError, 7);
    VIEW_IDS.put(R.id.send, 8);
    VIEW_IDS.put(R.id.sendToEmail, 9);
}

public long dirtyFlags = -1L;

public PhoneEntryBinding(final DataBindingComponent bindingComponent, final View root) {
    // Size 10 holds the root in slot 0 plus the nine mapped slots.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10,null, VIEW_IDS));
}
private PhoneEntryBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    // Arguments follow AccountFormBinding's constructor order, not slot order: slots 4, 7, 3, 6,
    // 2, 5, 8, 9, with slot 1 not passed. A cast throws ClassCastException if the view found under
    // that id has a different type.
    super(bindingComponent, root, (TextInputEditText)bindings[4],
    (TextView) bindings[7], (TextInputLayout)bindings[3], (TextInputEditText)bindings[6],
    (android.widget.LinearLayout) bindings[2], (TextInputLayout)bindings[5],
    (AppCompatButton) bindings[8], (AppCompatButton) bindings[9]);
    ((android.widget.LinearLayout)bindings[0] ).setTag(null);
    // Lets the library find this binding from the root view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Sets the flags to 0x1 and requests the first pass.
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
    // No layout variables exist; every id is reported as set and nothing is stored.
    return variableSet;
}

@Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
}
}
