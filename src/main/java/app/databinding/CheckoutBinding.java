/*
 * Concrete binding for a checkout screen whose root is a FrameLayout and which embeds a
 * summary_loader layout through an include. The public constructor has mapBindings walk the view
 * tree into a 61-slot array. The private constructor then casts each slot to its widget type for
 * ProfileFormBinding, links the included binding, tags the root and marks everything dirty. The
 * dirtyFlags field, guarded by this object's lock, is the state the rebind methods share:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it, and each of
 * them also forwards to the included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ems.mybox.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class CheckoutBinding extends ProfileFormBinding {
    /**
     * The 61 here matches the slot count given to mapBindings, so both numbers must change
     * together if a view slot is added.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(61);

    public static final SparseIntArray VIEW_IDS;

    static {
        // Registers that the view in slot 0 contains an include named summary_loader, built from
        // R.layout.summary_loader, whose binding goes into slot 1. That is why slot 1 has no entry
        // in VIEW_IDS.
        INCLUDES.setIncludes(0, new String[]{"summary_loader"}, new int[]{1}, new int[]{R.layout.summary_loader});
        // Maps a view id to the slot in the bindings array where mapBindings stores that view.
        // Slots 2 to 60 come from here, slot 0 is the root and slot 1 is the include. For example,
        // R.id.placeOrder maps to 60, and the constructor casts bindings[60] to the
        // AppCompatButton it passes on.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.back, 2);
        VIEW_IDS.put(R.id.discountCodeButton, 3);
        VIEW_IDS.put(R.id.nestedScrollView, 4);
        VIEW_IDS.put(2131362481, 5);
        VIEW_IDS.put(2131362585, 6);
        VIEW_IDS.put(2131362770, 7);
        VIEW_IDS.put(R.id.plan_name_right, 8);
        VIEW_IDS.put(2131363008, 9);
        VIEW_IDS.put(2131363010, 10);
        VIEW_IDS.put(R.id.text2, 11);
        VIEW_IDS.put(R.id.duration, 12);
        VIEW_IDS.put(R.id.offerDaysRed, 13);
        VIEW_IDS.put(2131362956, 14);
        VIEW_IDS.put(R.id.endDate, 15);
        VIEW_IDS.put(R.id.img2324234, 16);
        VIEW_IDS.put(R.id.cutlerySwitch, 17);
        VIEW_IDS.put(R.id.viewSelectedMeals, 18);
        VIEW_IDS.put(R.id.notes, 19);
        VIEW_IDS.put(R.id.allergies, 20);
        VIEW_IDS.put(R.id.snackButton, 21);
        VIEW_IDS.put(R.id.recyclerViewSnacks, 22);
        VIEW_IDS.put(2131362419, 23);
        VIEW_IDS.put(2131362422, 24);
        VIEW_IDS.put(R.id.addressContainerLL, 25);
        VIEW_IDS.put(R.id.preferredContactMethodLabel, 26);
        VIEW_IDS.put(R.id.preferredContactMethod, 27);
        VIEW_IDS.put(R.id.preferredPaymentMethodLabel, 28);
        VIEW_IDS.put(R.id.preferredPaymentMethod, 29);
        VIEW_IDS.put(R.id.deliveryTimeLLLine, 30);
        VIEW_IDS.put(R.id.deliveryTimeLL, 31);
        VIEW_IDS.put(R.id.deliveryTimeTextView, 32);
        VIEW_IDS.put(R.id.deliverySpinner, 33);
        VIEW_IDS.put(R.id.plan_cost, 34);
        VIEW_IDS.put(R.id.snackPriceLL, 35);
        VIEW_IDS.put(R.id.snack_price, 36);
        VIEW_IDS.put(R.id.meatPriceLL, 37);
        VIEW_IDS.put(R.id.meatPriceLabel, 38);
        VIEW_IDS.put(R.id.meatPrice, 39);
        VIEW_IDS.put(R.id.coupenPriceLL, 40);
        VIEW_IDS.put(R.id.couupen_code_discount_text, 41);
        VIEW_IDS.put(R.id.couupen_code_discount_amount, 42);
        VIEW_IDS.put(R.id.cc_chargeLL, 43);
        VIEW_IDS.put(R.id.ccChargeLabel, 44);
        VIEW_IDS.put(R.id.ccCharge, 45);
        VIEW_IDS.put(R.id.deliveryChargeLL, 46);
        VIEW_IDS.put(R.id.deliveryChargeLabel, 47);
        VIEW_IDS.put(R.id.deliveryCharge, 48);
        VIEW_IDS.put(R.id.offerDaysLL, 49);
        VIEW_IDS.put(R.id.offerDaysLabel, 50);
        VIEW_IDS.put(2131362686, 51);
        VIEW_IDS.put(R.id.total, 52);
        VIEW_IDS.put(R.id.agreeTOC, 53);
        VIEW_IDS.put(R.id.toc, 54);
        VIEW_IDS.put(R.id.agreeFAQ, 55);
        VIEW_IDS.put(R.id.fap, 56);
        VIEW_IDS.put(R.id.agreeDietCareLL, 57);
        VIEW_IDS.put(R.id.agreeDietCare, 58);
        VIEW_IDS.put(R.id.dietCare, 59);
        VIEW_IDS.put(R.id.placeOrder, 60);
    }

    /**
     * Starts as -1, with all bits set, so the binding counts as pending until the first
     * executeBindings. The constructor's invalidateAll then sets it to 2.
     */
    public long dirtyFlags = -1;

    /**
     * mapBindings returns an array with 61 entries. Any slot that no view fills stays null, and
     * the casts in the private constructor pass that null on.
     */
    public CheckoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 61, INCLUDES, VIEW_IDS));
    }

    /**
     * The cast arguments must match ProfileFormBinding's constructor parameter by parameter. Slot
     * 1 is cast to SummaryLoaderBinding because mapBindings places the included layout's binding
     * there, not a view.
     */
    private CheckoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[25], (ImageView) bindings[58],
                (LinearLayout) bindings[57], (ImageView) bindings[55], (ImageView) bindings[53],
                (EditText) bindings[20], (TextView) bindings[45], (LinearLayout) bindings[43],
                (TextView) bindings[44], (LinearLayout) bindings[40], (TextView) bindings[42],
                (TextView) bindings[41], (SwitchCompat) bindings[17], (TextView) bindings[48],
                (LinearLayout) bindings[46], (TextView) bindings[47], (Spinner) bindings[33],
                (LinearLayout) bindings[31], (View) bindings[30], (TextView) bindings[32],
                (TextView) bindings[59], (TextView) bindings[3], (TextView) bindings[12],
                (TextView) bindings[15], (TextView) bindings[56], (SwitchCompat) bindings[24],
                (RoundedImageView) bindings[5], (TextView) bindings[6], (TextView) bindings[39],
                (LinearLayout) bindings[37], (TextView) bindings[38], (EditText) bindings[19],
                (TextView) bindings[51], (LinearLayout) bindings[49], (TextView) bindings[13],
                (AppCompatButton) bindings[60], (TextView) bindings[34], (TextView) bindings[7],
                (LinearLayout) bindings[27], (TextView) bindings[26], (LinearLayout) bindings[29],
                (TextView) bindings[28], (RecyclerView) bindings[22], (TextView) bindings[21],
                (TextView) bindings[36], (LinearLayout) bindings[35], (TextView) bindings[14],
                (SummaryLoaderBinding) bindings[1], (TextView) bindings[54], (TextView) bindings[52],
                (TextView) bindings[18]);
        ((FrameLayout) bindings[0]).setTag(null);
        // Link the included layout's binding back to this one
        ViewDataBinding binding = includedLayout;
        // Skips linking when no included binding is present, so setContainedBinding never gets
        // null.
        if (binding != null) {
            setContainedBinding(binding);
        }
        // Storing this binding under the dataBinding tag lets the framework find the existing
        // binding from the root view instead of building another one.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks this binding and the included one dirty and schedules a rebind, so the initial
        // pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Flags are cleared under the lock before the work runs. An invalidateAll from another
            // thread during the rebind therefore leaves them nonzero and causes a further pass.
            dirtyFlags = 0;
        }
        // This class binds no expressions of its own; its only work is running the included
        // summary_loader binding.
        executeBindingsOn(includedLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked under the lock and the included binding outside it. Pending work
        // in either makes the result true.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        // Invalidating the include too makes it report pending work and rebind together with this
        // binding.
        includedLayout.invalidateAll();
        // Schedules executeBindings instead of running it at once, so several invalidations before
        // the next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never requests a rebind.
        return false;
    }
}
