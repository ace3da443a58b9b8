/*
 * Binds the address form layout to a LinearLayout root held by its superclass, with no data
 * variables. The static viewIds table tells mapBindings which array slot each view with an id
 * lands in. The constructor tags the root with this binding and calls invalidateAll, which marks
 * dirtyFlags and asks the library to schedule executeBindings, which only clears the flag. Every
 * read and write of dirtyFlags happens under this instance's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ems.mybox.R;

public final class AddressFormBindingImpl extends LinearContainerBinding2 {
    /**
     * Maps each view id to its slot in the bindings array, from 1 to 34; slot 0 is not listed and
     * is cast to the root LinearLayout.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * -1 sets every bit, so the binding counts as pending until the constructor's invalidateAll
     * narrows it to 1 and executeBindings clears it.
     */
    public long dirtyFlags = -1L;

    static {
        viewIds.put(R.id.back, 1);
        viewIds.put(R.id.containerLL, 2);
        viewIds.put(2131361886, 3);
        viewIds.put(2131361885, 4);
        viewIds.put(2131361884, 5);
        viewIds.put(R.id.delivery_areaTIL, 6);
        viewIds.put(2131362123, 7);
        viewIds.put(2131362261, 8);
        viewIds.put(2131362260, 9);
        viewIds.put(2131362524, 10);
        viewIds.put(2131362523, 11);
        viewIds.put(R.id.govNewTIL, 12);
        viewIds.put(2131362436, 13);
        viewIds.put(R.id.areaNewTIL, 14);
        viewIds.put(2131361923, 15);
        viewIds.put(2131361952, 16);
        viewIds.put(2131361951, 17);
        viewIds.put(2131362972, 18);
        viewIds.put(2131362971, 19);
        viewIds.put(R.id.avenueTIL, 20);
        viewIds.put(2131361932, 21);
        viewIds.put(2131362470, 22);
        viewIds.put(2131362469, 23);
        viewIds.put(R.id.buildingTIL, 24);
        viewIds.put(2131361968, 25);
        viewIds.put(R.id.floorTIL, 26);
        viewIds.put(2131362272, 27);
        viewIds.put(2131362269, 28);
        viewIds.put(2131362268, 29);
        viewIds.put(R.id.additional_instructionsTIL, 30);
        viewIds.put(2131361877, 31);
        viewIds.put(R.id.whatsapp_numberTIL, 32);
        viewIds.put(2131363110, 33);
        viewIds.put(2131362163, 34);
    }

    public AddressFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Array length 35 is the highest slot, 34, plus one; slots with no matching view keep
        // Java's default null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 35, null, viewIds));
    }

    private AddressFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        // Stores this binding on the root under the library's dataBinding tag key, so it can be
        // looked up from the view later.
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
            // Any nonzero value makes hasPendingBindings return true until executeBindings resets
            // it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so the id and value are ignored and every call reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means a field change never asks for a rebind.
        return false;
    }
}
