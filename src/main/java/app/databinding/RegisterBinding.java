/*
 * Concrete LoginFormBinding for a registration screen whose root is a NestedScrollView containing
 * a LinearLayout. The public constructor has mapBindings fill 26 slots. The private one casts 23
 * of them into the superclass's fields, clears the tags on the two container views, tags the root
 * and marks itself dirty. dirtyFlags, under this object's lock, is the only state the rebind
 * methods share.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ems.mybox.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class RegisterBinding extends LoginFormBinding {
    public static final SparseIntArray VIEW_IDS;

    static {
        // Slots start at 2 because slot 0 is the root scroll view and slot 1 is the inner
        // LinearLayout. That inner layout has no id entry here, and the constructor clears its tag
        // along with the root's.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.back, 2);
        VIEW_IDS.put(R.id.logo, 3);
        VIEW_IDS.put(R.id.nameTIL, 4);
        VIEW_IDS.put(R.id.nameET, 5);
        VIEW_IDS.put(R.id.lastNameTIL, 6);
        VIEW_IDS.put(R.id.lastNameET, 7);
        VIEW_IDS.put(R.id.emailTIL, 8);
        VIEW_IDS.put(R.id.email, 9);
        VIEW_IDS.put(R.id.phoneLL, 10);
        VIEW_IDS.put(R.id.countryTIL, 11);
        VIEW_IDS.put(R.id.countryACTV, 12);
        VIEW_IDS.put(R.id.phoneTIL, 13);
        VIEW_IDS.put(R.id.phoneET, 14);
        VIEW_IDS.put(R.id.countryError, 15);
        VIEW_IDS.put(R.id.passwordTIL, 16);
        VIEW_IDS.put(R.id.passwordET, 17);
        VIEW_IDS.put(R.id.agreeTerms, 18);
        VIEW_IDS.put(R.id.agreeTermsTextView, 19);
        VIEW_IDS.put(R.id.agreePrivacy, 20);
        VIEW_IDS.put(R.id.agreePrivacyTextView, 21);
        VIEW_IDS.put(R.id.agreeAllergy, 22);
        VIEW_IDS.put(R.id.agreeAllergyTextView, 23);
        VIEW_IDS.put(R.id.register, 24);
        VIEW_IDS.put(R.id.login, 25);
    }

    public long dirtyFlags = -1;

    public RegisterBinding(DataBindingComponent bindingComponent, View root) {
        // 26 is one past the highest slot, 25, which holds R.id.login.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, null, VIEW_IDS));
    }

    private RegisterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example,
        // R.id.agreeAllergy maps to slot 22, so bindings[22] is cast to ImageView and becomes the
        // first view argument, and bindings[1] is the last.
        super(bindingComponent, root, (ImageView) bindings[22], (TextView) bindings[23], (ImageView) bindings[20],
                (TextView) bindings[21], (ImageView) bindings[18], (TextView) bindings[19],
                (TextInputEditText) bindings[12], (TextView) bindings[15], (TextInputLayout) bindings[11],
                (TextInputEditText) bindings[9], (TextInputLayout) bindings[8], (TextInputEditText) bindings[7],
                (TextInputLayout) bindings[6], (AppCompatButton) bindings[25], (TextInputEditText) bindings[5],
                (TextInputLayout) bindings[4], (TextInputEditText) bindings[17], (TextInputLayout) bindings[16],
                (TextInputEditText) bindings[14], (LinearLayout) bindings[10], (TextInputLayout) bindings[13],
                (AppCompatButton) bindings[24], (LinearLayout) bindings[1]);
        ((NestedScrollView) bindings[0]).setTag(null);
        // Clears the tag on the inner container held by the superclass, as is done for the root
        // just above.
        linearLayout2.setTag(null);
        // Lets the framework look up this binding from the root view instead of building a new
        // one.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the entire rebind, since no expressions are bound here.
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
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Every variable id is reported as set, and the value is dropped.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
