/*
 * Concrete SideMenuBinding built over a three-slot mapBindings array, of which slot 0, the root
 * LinearLayout, is handed to the superclass. Construction clears the tag on the superclass's
 * itemLayout view, tags the root with this binding and marks it dirty. dirtyFlags, guarded by this
 * object's lock, is set by invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public final class ImageLabelBinding extends SideMenuBinding {
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(2131362481, 1);
        VIEW_IDS.put(2131363020, 2);
    }

    public long dirtyFlags = -1;

    public ImageLabelBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root, and slots 1 and 2 hold the views whose ids appear in VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private ImageLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[0]);
        itemLayout.setTag(null);
        // R here is the data binding library's resource class, so R.id.dataBinding is the
        // framework's tag key for finding this binding from the root.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Asks the framework to run executeBindings on a later frame instead of at once.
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
