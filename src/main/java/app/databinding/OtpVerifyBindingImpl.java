/*
 * Binds the code-entry layout to OtpBinding. mapBindings uses the four-entry id table to fill a
 * five-slot array, and the constructor gives the message text, the OtpView and the submit button
 * to the superclass. With no variables or observed fields, a bind pass only resets mDirtyFlags,
 * which invalidateAll sets and hasPendingBindings reads under the same lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ems.mybox.R;
import com.mukesh.OtpView;

public final class OtpVerifyBindingImpl extends OtpBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 sets all bits, so the binding counts as pending until executeBindings zeroes it.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.message, 2);
        sViewsWithIds.put(R.id.otp_view, 3);
        sViewsWithIds.put(R.id.submit, 4);
    }

    public OtpVerifyBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    // Receives the views resolved from the layout
    private OtpVerifyBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // bindings[3] must be the layout's OtpView from the com.mukesh library, or the cast fails
        // while the binding is being built.
        super(bindingComponent, view, (TextView) bindings[2], (OtpView) bindings[3], (AppCompatButton) bindings[4]);
        // View with an id but no binding field
        ImageView back = (ImageView) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);
        // Keeping this binding in the root's dataBinding tag links the view back to this instance.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // The lock is released before requestRebind, so executeBindings, which takes the same
        // lock, cannot block on it here.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no field change ever requires a rebind.
        return false;
    }
}
