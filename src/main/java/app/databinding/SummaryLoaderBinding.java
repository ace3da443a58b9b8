/*
 * Builds an IconFrameBinding from an inflated view. mapBindings fills a three-slot array, and the
 * constructor passes the imageViewGif view from slot 2, the root FrameLayout from slot 0 and the
 * summaryLoaderClose view from slot 1. Binding passes only clear a single dirty flag, since no
 * variables are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class SummaryLoaderBinding extends IconFrameBinding {

    public static final SparseIntArray viewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        // Slots 1 and 2 must match the ImageView casts in the constructor; a view of another type
        // under either id would fail the cast.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.ems.mybox.R.id.summaryLoaderClose, 1);
        viewsWithIds.put(com.ems.mybox.R.id.imageViewGif, 2);
    }

    public SummaryLoaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewsWithIds));
    }

    private SummaryLoaderBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[2], (FrameLayout) bindings[0], (ImageView) bindings[1]);
        this.mDirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag stays nonzero until executeBindings runs.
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
