/*
 * Binds a screen that keeps only its root LinearLayout. mapBindings still scans the tree into a
 * 27-slot array using the id table, but the constructor passes just slot 0 up to
 * LinearContainerBinding as its container. With no variables or observable fields, the remaining
 * methods track a single dirty flag: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class DeliveryDetailsBinding extends LinearContainerBinding {

    public static final SparseIntArray viewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        // The scan fills slots 1 to 26 from this table; the 27 passed to mapBindings must stay one
        // above the highest slot here.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.ems.mybox.R.id.back, 1);
        viewsWithIds.put(com.ems.mybox.R.id.containerLL, 2);
        viewsWithIds.put(2131361886, 3);
        viewsWithIds.put(2131361885, 4);
        viewsWithIds.put(2131361884, 5);
        viewsWithIds.put(com.ems.mybox.R.id.delivery_areaTIL, 6);
        viewsWithIds.put(2131362123, 7);
        viewsWithIds.put(2131362780, 8);
        viewsWithIds.put(2131362779, 9);
        viewsWithIds.put(2131362269, 10);
        viewsWithIds.put(2131362268, 11);
        viewsWithIds.put(2131362261, 12);
        viewsWithIds.put(2131362260, 13);
        viewsWithIds.put(2131362524, 14);
        viewsWithIds.put(2131362523, 15);
        viewsWithIds.put(2131361952, 16);
        viewsWithIds.put(2131361951, 17);
        viewsWithIds.put(2131362972, 18);
        viewsWithIds.put(2131362971, 19);
        viewsWithIds.put(2131363062, 20);
        viewsWithIds.put(2131363061, 21);
        viewsWithIds.put(com.ems.mybox.R.id.additional_instructionsTIL, 22);
        viewsWithIds.put(2131361877, 23);
        viewsWithIds.put(com.ems.mybox.R.id.whatsapp_numberTIL, 24);
        viewsWithIds.put(2131363110, 25);
        viewsWithIds.put(2131362163, 26);
    }

    public DeliveryDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, null, viewsWithIds));
    }

    private DeliveryDetailsBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[0]);
        this.mDirtyFlags = -1L;
        // container is slot 0, the root itself, so this clears the root's layout tag before
        // setRootTag stores the binding there.
        this.container.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules the first bind pass, which does nothing but clear it.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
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
            // The check runs under the same lock the writers use, so it sees the latest flag.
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
