/*
 * Concrete binding for a dialog layout with a title, close icon, code field and apply text. The
 * constructor maps five slots through the static id table, hands three of the views to the base
 * class, clears the FrameLayout's tag and registers itself on the root. Invalidation sets a dirty
 * flag and schedules a rebind, and executeBindings only clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ems.mybox.R;

/** Binding impl **/
public final class CouponDialogBindingImpl extends CouponDialogBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // R.id.title fills slot 1, but the constructor never passes it on, so no field exposes it.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.ems.mybox.R.id.closeButton, 2);
        sViewsWithIds.put(com.ems.mybox.R.id.editTextCoupenCode, 3);
        sViewsWithIds.put(com.ems.mybox.R.id.applyButton, 4);
    }

    public CouponDialogBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private CouponDialogBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings
            ) {
        // The base order is apply, close, edit text: slot 4, then slot 2, then slot 3.
        super(
                bindingComponent
                , root
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.EditText) bindings[3]
        );
        final android.widget.FrameLayout frameSheet = (android.widget.FrameLayout) bindings[0];
        frameSheet.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // The instance lock keeps the writes here and the read in hasPendingBindings consistent
        // across threads.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
