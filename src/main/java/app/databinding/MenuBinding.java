/*
 * Builds a SimpleContainerBinding from an inflated view. mapBindings fills a four-slot array, and
 * the constructor passes slot 3, the view with the containerLL id, up as the container, while the
 * root in slot 0 only has its layout tag cleared. No variables are bound, so binding passes just
 * reset a single dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class MenuBinding extends SimpleContainerBinding {

    public static final SparseIntArray viewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        // The slot indices here feed the constructor's cast; containerLL must keep slot 3.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.ems.mybox.R.id.menu, 1);
        viewsWithIds.put(com.ems.mybox.R.id.nestedScrollView, 2);
        viewsWithIds.put(com.ems.mybox.R.id.containerLL, 3);
    }

    public MenuBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is one more than the highest slot mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewsWithIds));
    }

    private MenuBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[3]);
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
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
            // Any nonzero value makes hasPendingBindings report true until executeBindings runs.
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
