/*
 * Binds a long detail layout with a LinearLayout root. It holds header texts and an image, two
 * switches, a notes EditText with save and edit controls, a snacks RecyclerView, an address row,
 * delivery time views and a column of price rows ending in a total. The public constructor asks
 * mapBindings for 51 slots, with the root at slot 0 and the fifty id'd views at slots 1 to 50. The
 * private constructor casts forty of them into ProfileFormBaseBinding's parameters, then clears
 * the root tag, registers the binding and calls invalidateAll. There are no variables, so
 * executeBindings only resets dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ems.mybox.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class SubscriptionDetailBinding extends ProfileFormBaseBinding {

    // View id -> index in the mapped bindings array
    public static final SparseIntArray viewIndices = new SparseIntArray();

    /**
     * Every bit is set at construction, so hasPendingBindings is true until executeBindings first
     * runs.
     */
    public long dirtyFlags = -1L;

    static {
        viewIndices.put(R.id.back, 1);
        viewIndices.put(R.id.img, 2);
        viewIndices.put(R.id.titleBold, 3);
        viewIndices.put(R.id.titleNormal, 4);
        viewIndices.put(R.id.titleRight, 5);
        viewIndices.put(R.id.tag, 6);
        viewIndices.put(R.id.textOne, 7);
        viewIndices.put(R.id.text2, 8);
        viewIndices.put(R.id.duration, 9);
        viewIndices.put(R.id.offerDaysRed, 10);
        viewIndices.put(R.id.extra, 11);
        viewIndices.put(R.id.endDate, 12);
        viewIndices.put(R.id.img2324234, 13);
        viewIndices.put(R.id.cutlerySwitch, 14);
        viewIndices.put(R.id.notes, 15);
        viewIndices.put(R.id.saveNote, 16);
        viewIndices.put(R.id.editNote, 17);
        viewIndices.put(R.id.allergies, 18);
        viewIndices.put(R.id.snackLabel, 19);
        viewIndices.put(R.id.recyclerViewSnacks, 20);
        viewIndices.put(R.id.img2, 21);
        viewIndices.put(R.id.switchBtn, 22);
        viewIndices.put(R.id.addressTextView, 23);
        viewIndices.put(R.id.editAddressPenIcon, 24);
        viewIndices.put(R.id.addressContainerLL, 25);
        viewIndices.put(R.id.preferredContactMethodLabel, 26);
        viewIndices.put(R.id.preferredContactMethod, 27);
        viewIndices.put(R.id.deliveryTimeLLLine, 28);
        viewIndices.put(R.id.deliveryTimeLL, 29);
        viewIndices.put(R.id.deliveryTimeTextView, 30);
        viewIndices.put(R.id.deliverySpinner, 31);
        viewIndices.put(R.id.plan_cost, 32);
        viewIndices.put(R.id.snackPriceLL, 33);
        viewIndices.put(R.id.snack_price, 34);
        viewIndices.put(R.id.meatPriceLL, 35);
        viewIndices.put(R.id.meatPriceLabel, 36);
        viewIndices.put(R.id.meatPrice, 37);
        viewIndices.put(R.id.cc_chargeLL, 38);
        viewIndices.put(R.id.ccChargeLabel, 39);
        viewIndices.put(R.id.ccCharge, 40);
        viewIndices.put(R.id.coupenPriceLL, 41);
        viewIndices.put(R.id.couupen_code_discount_text, 42);
        viewIndices.put(R.id.couupen_code_discount_amount, 43);
        viewIndices.put(R.id.deliveryChargeLL, 44);
        viewIndices.put(R.id.deliveryChargeLabel, 45);
        viewIndices.put(R.id.deliveryCharge, 46);
        viewIndices.put(R.id.offerDaysLL, 47);
        viewIndices.put(R.id.offerDaysLabel, 48);
        viewIndices.put(R.id.canceled, 49);
        viewIndices.put(R.id.total, 50);
    }

    public SubscriptionDetailBinding(DataBindingComponent dataBindingComponent, View view) {
        // 51 is the highest index in viewIndices (50, total) plus one for the root; adding an id
        // to the static table also means raising this count.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 51, null, viewIndices));
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    private SubscriptionDetailBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Arguments follow the base's parameter order, not slot order: the first is slot 25
        // (addressContainerLL) as a LinearLayout, then slot 18 (allergies) as a TextView, and the
        // last is slot 50 (total). Slots 1, 5, 6, 7, 8, 13, 21, 31, 45 and 48 are located by
        // mapBindings but not handed on. Each cast must match the widget in the layout, for
        // example slot 2 must be a RoundedImageView, or construction throws ClassCastException.
        super(dataBindingComponent, view, (LinearLayout) objArr[25], (TextView) objArr[18], (TextView) objArr[40], (LinearLayout) objArr[38], (TextView) objArr[39], (LinearLayout) objArr[41], (TextView) objArr[43], (TextView) objArr[42], (SwitchCompat) objArr[14], (TextView) objArr[46], (LinearLayout) objArr[44], (LinearLayout) objArr[29], (View) objArr[28], (TextView) objArr[30], (TextView) objArr[9], (TextView) objArr[23], (ImageView) objArr[24], (ImageView) objArr[17], (TextView) objArr[12], (SwitchCompat) objArr[22], (RoundedImageView) objArr[2], (TextView) objArr[37], (LinearLayout) objArr[35], (TextView) objArr[36], (EditText) objArr[15], (TextView) objArr[49], (LinearLayout) objArr[47], (TextView) objArr[10], (TextView) objArr[32], (LinearLayout) objArr[27], (TextView) objArr[26], (RecyclerView) objArr[20], (TextView) objArr[16], (TextView) objArr[19], (TextView) objArr[34], (LinearLayout) objArr[33], (TextView) objArr[11], (TextView) objArr[3], (TextView) objArr[4], (TextView) objArr[50]);
        ((LinearLayout) objArr[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // invalidateAll runs after the tag is set, so the rebind it requests finds a fully
        // constructed binding.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Reports true for any id without storing anything, because no variables are declared
        // here.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the base was given zero observable fields, so no field change can
        // call for a rebind.
        return false;
    }
}
