/*
 * Binds one row held in a ConstraintLayout. An ImageView and two TextViews are mapped from five
 * slots and passed to the base class. Construction marks a rebind pending, and executeBindings
 * only clears the flag, so text and images must be set on the fields directly.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ems.mybox.R;

/** Binding impl **/
public final class PaymentCardItemBindingImpl extends ItemHeaderBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    static {
        sViewsWithIds = new SparseIntArray();
        // The view under R.id.checkBox___3 fills slot 1 but is not passed on, so the binding
        // exposes no field for it.
        sViewsWithIds.put(R.id.checkBox___3, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.payName, 3);
        sViewsWithIds.put(R.id.cc_info, 4);
    }

    public PaymentCardItemBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private PaymentCardItemBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The order is the cc_info text (slot 4), the image (slot 2), then the payName text (slot
        // 3). The two TextViews could be swapped without any compile error or cast failure.
        super(bindingComponent, root, (android.widget.TextView) bindings[4], (android.widget.ImageView) bindings[2], (android.widget.TextView) bindings[3]);
        final androidx.constraintlayout.widget.ConstraintLayout clMain = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        clMain.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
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
