/*
 * Builds the sign-in form binding from an inflated tree. mapBindings sorts twenty named ids into a
 * 21-slot array; seventeen slots, root included, go to LoginBaseBinding, and four views (a logo
 * image and three layouts) are only type-checked. The constructor then tags the root and calls
 * invalidateAll, which sets the dirty flag to 1 and schedules executeBindings. That method only
 * clears the flag, since the form has no bound expressions.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;

import com.ems.mybox.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LoginBinding extends LoginBaseBinding {
    /**
     * Slots run 1 to 20; slot 0 is the root and has no entry.
     */
    public static final SparseIntArray sViewIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIds = sparseIntArray;
        sparseIntArray.put(R.id.topButtons, 1);
        sViewIds.put(R.id.help, 2);
        sViewIds.put(R.id.skip, 3);
        sViewIds.put(R.id.logo, 4);
        sViewIds.put(R.id.bioMetric, 5);
        sViewIds.put(R.id.phoneFL, 6);
        sViewIds.put(R.id.phoneLL, 7);
        sViewIds.put(R.id.countryTIL, 8);
        // countryACTV fills slot 9, which becomes countryEditText, so the view with that id must
        // be a TextInputEditText or the cast in the constructor throws ClassCastException.
        sViewIds.put(R.id.countryACTV, 9);
        sViewIds.put(R.id.phoneTIL, 10);
        sViewIds.put(R.id.phoneET, 11);
        sViewIds.put(R.id.countryError, 12);
        sViewIds.put(R.id.passwordTIL, 13);
        sViewIds.put(R.id.passwordET, 14);
        sViewIds.put(R.id.forgotPassword, 15);
        sViewIds.put(R.id.login, 16);
        // loginWithGoogle fills slot 17, which becomes the LinearLayout field, and
        // loginWithGoogleButton fills slot 18, which becomes the button.
        sViewIds.put(R.id.loginWithGoogle, 17);
        sViewIds.put(R.id.loginWithGoogleButton, 18);
        sViewIds.put(R.id.orLL, 19);
        sViewIds.put(R.id.register, 20);
    }

    public LoginBinding(DataBindingComponent component, View root) {
        // 21 slots: the root plus the twenty ids above.
        this(component, root, mapBindings(component, root, 21, null, sViewIds));
    }

    private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is used twice: it becomes rootLayout and also has its plain tag cleared below.
        // Each cast throws ClassCastException if the layout's view type differs.
        super(bindingComponent, root, (ImageView) bindings[5], (TextInputEditText) bindings[9], (TextView) bindings[12], (TextInputLayout) bindings[8], (TextView) bindings[15], (TextView) bindings[2], (AppCompatButton) bindings[16], (LinearLayout) bindings[17], (AppCompatButton) bindings[18], (TextInputEditText) bindings[14], (TextInputLayout) bindings[13], (TextInputEditText) bindings[11], (LinearLayout) bindings[7], (TextInputLayout) bindings[10], (AppCompatButton) bindings[20], (LinearLayout) bindings[0], (TextView) bindings[3]);
        // Overwritten with 1 by invalidateAll at the end of the constructor.
        this.mDirtyFlags = -1L;
        // Views that no field keeps; the casts still check their types.
        ImageView logoImage = (ImageView) bindings[4];
        LinearLayout orLayout = (LinearLayout) bindings[19];
        FrameLayout phoneFrame = (FrameLayout) bindings[6];
        // This view, like the three above it, is kept only for its cast.
        LinearLayout topButtonsLayout = (LinearLayout) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);
        // Uses the library's R.id.dataBinding, fully qualified because the imported R is the
        // app's.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the entire pass.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // The library decides when executeBindings runs.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means a pass is still due.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable as set while storing none.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields to react to.
        return false;
    }
}
