/*
 * Binds a form screen. It walks the inflated view tree once and picks out the text-input fields
 * and their layouts, a terms text, a continue button and three included spinner-field layouts,
 * then passes them all up to AddressFormBinding. The public constructor builds the lookup array
 * through mapBindings, using the static include and id tables. The dirty-flag methods treat this
 * binding and its three included bindings as one unit: invalidating, flushing and checking for
 * pending work each handle this binding first and then every child.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class BecomeSellerBinding extends AddressFormBinding {

    /**
     * Describes the includes: the view at slot 1 hosts three includes of the become_a_seller
     * layout, and their bindings land at slots 2, 3 and 4 of the array that mapBindings fills.
     */
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    /**
     * Starts with every bit set, so the binding reports pending work until the first
     * executeBindings clears it.
     */
    public long mDirtyFlags = -1L;

    static {
        // 29 is the size of the bindings array: slot 0 is the root, slot 1 is the include host,
        // and slots 2 to 28 hold the included and id-mapped views.
        includes = new ViewDataBinding.IncludedLayouts(29);
        includes.setIncludes(1, new String[] {"become_a_seller", "become_a_seller", "become_a_seller"}, new int[] {2, 3, 4}, new int[] {com.ems.mybox.R.layout.become_a_seller, com.ems.mybox.R.layout.become_a_seller, com.ems.mybox.R.layout.become_a_seller});
        // Maps each view id to a fixed slot in the bindings array; the casts in the private
        // constructor depend on these slots, so changing one here means changing the matching
        // cast.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.ems.mybox.R.id.back, 5);
        viewsWithIds.put(2131362721, 6);
        viewsWithIds.put(com.ems.mybox.R.id.resturantNameTIL, 7);
        viewsWithIds.put(com.ems.mybox.R.id.resturantNameET, 8);
        viewsWithIds.put(com.ems.mybox.R.id.buildingTIL, 9);
        viewsWithIds.put(2131361968, 10);
        viewsWithIds.put(2131362972, 11);
        viewsWithIds.put(2131362971, 12);
        viewsWithIds.put(2131361952, 13);
        viewsWithIds.put(2131361951, 14);
        viewsWithIds.put(com.ems.mybox.R.id.areaTIL, 15);
        viewsWithIds.put(com.ems.mybox.R.id.areaET, 16);
        viewsWithIds.put(com.ems.mybox.R.id.governateTIL, 17);
        viewsWithIds.put(com.ems.mybox.R.id.governateET, 18);
        viewsWithIds.put(2131362261, 19);
        viewsWithIds.put(2131362260, 20);
        viewsWithIds.put(com.ems.mybox.R.id.lastNameTIL, 21);
        viewsWithIds.put(com.ems.mybox.R.id.lastNameET, 22);
        viewsWithIds.put(com.ems.mybox.R.id.emailTIL, 23);
        viewsWithIds.put(com.ems.mybox.R.id.emailET, 24);
        viewsWithIds.put(com.ems.mybox.R.id.mobileTIL, 25);
        viewsWithIds.put(com.ems.mybox.R.id.mobileET, 26);
        viewsWithIds.put(com.ems.mybox.R.id.terms, 27);
        viewsWithIds.put(com.ems.mybox.R.id.continueButton, 28);
    }

    public BecomeSellerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans root once and returns a 29-slot array; the private constructor then
        // casts the slots to view types, so a layout whose view types differ from these tables
        // fails at the cast.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, includes, viewsWithIds));
    }

    private BecomeSellerBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings) {
        super(
                bindingComponent,
                root,
                (TextInputEditText) bindings[16],
                (TextInputLayout) bindings[15],
                (TextInputEditText) bindings[14],
                (TextInputLayout) bindings[13],
                (TextInputEditText) bindings[10],
                (TextInputLayout) bindings[9],
                (AppCompatButton) bindings[28],
                (TextInputEditText) bindings[24],
                (TextInputLayout) bindings[23],
                (TextInputEditText) bindings[20],
                (TextInputLayout) bindings[19],
                (TextInputEditText) bindings[18],
                (TextInputLayout) bindings[17],
                (TextInputEditText) bindings[22],
                (TextInputLayout) bindings[21],
                (TextInputEditText) bindings[26],
                (TextInputLayout) bindings[25],
                (TextInputEditText) bindings[8],
                (TextInputLayout) bindings[7],
                (SpinnerFieldBinding) bindings[4],
                (SpinnerFieldBinding) bindings[2],
                (SpinnerFieldBinding) bindings[3],
                (TextInputEditText) bindings[12],
                (TextInputLayout) bindings[11],
                (TextView) bindings[27]);
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // Registers the three included bindings as children of this one, so a rebind request from
        // a child is routed through this binding.
        setContainedBinding(this.locationPicker);
        setContainedBinding(this.secondaryPicker);
        setContainedBinding(this.tertiaryPicker);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared under the lock before the children run, so a change that
            // arrives during the child pass sets a fresh flag instead of being wiped.
            mDirtyFlags = 0L;
        }
        executeBindingsOn(secondaryPicker);
        executeBindingsOn(tertiaryPicker);
        executeBindingsOn(locationPicker);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks work as pending. The children are invalidated too, so
            // executeBindings has work to pass down to each of them.
            mDirtyFlags = 8L;
        }
        secondaryPicker.invalidateAll();
        tertiaryPicker.invalidateAll();
        locationPicker.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own flags are checked under the lock, the children's outside it, and
            // the first child with pending work ends the search.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (secondaryPicker.hasPendingBindings()) {
            return true;
        }
        if (tertiaryPicker.hasPendingBindings()) {
            return true;
        }
        if (locationPicker.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id without storing the value; executeBindings reads no
        // variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }
}
