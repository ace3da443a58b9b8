/*
 * Concrete binding for the profile screen. Eighteen ids map to slots 1 through 18, and one pass
 * over the inflated tree fills a nineteen-slot array. Every mapped view is cast into a local
 * variable rather than a field. Because the parent stores nothing, callers get none of these views
 * through the binding and must find them by id on the root. Rebinding uses one dirty flag, set by
 * invalidateAll and cleared by executeBindings, with no view writes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.ems.mybox.R;

public final class ProfileBindingImpl extends ProfileBinding {
    /**
     * Most keys are raw id values; this class uses only the slot index each one maps to.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(2131362481, 1);
        // The two spacing ids at slots 2 and 18 are among the few given as named constants.
        VIEW_IDS.put(R.id.status_bar_dummy_spacing, 2);
        VIEW_IDS.put(R.id.back, 3);
        VIEW_IDS.put(2131362721, 4);
        VIEW_IDS.put(2131362585, 5);
        VIEW_IDS.put(2131362977, 6);
        VIEW_IDS.put(2131362770, 7);
        VIEW_IDS.put(2131362686, 8);
        VIEW_IDS.put(2131362419, 9);
        VIEW_IDS.put(2131362422, 10);
        VIEW_IDS.put(2131362957, 11);
        VIEW_IDS.put(2131363082, 12);
        VIEW_IDS.put(2131362818, 13);
        VIEW_IDS.put(2131362164, 14);
        VIEW_IDS.put(2131362076, 15);
        VIEW_IDS.put(2131362789, 16);
        VIEW_IDS.put(2131362163, 17);
        VIEW_IDS.put(R.id.status_bar_dummy_spacing2, 18);
    }

    public long dirtyFlags = -1L;

    public ProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nineteen slots: the root at 0 plus indexes 1 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, VIEW_IDS));
    }


    private ProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes only the root, so none of the casts below outlive the constructor.
        super(bindingComponent, root);
        // Each cast checks the view type at its slot. If slot 10 held something other than a
        // SwitchCompat, building the binding would throw here.
        ImageView back = (ImageView) bindings[3];
        TextView favoriteTV = (TextView) bindings[15];
        AppCompatButton deleteAccount = (AppCompatButton) bindings[17];
        ImageView imageView = (ImageView) bindings[14];
        LinearLayout favoriteList = (LinearLayout) bindings[9];
        SwitchCompat switchLanguage = (SwitchCompat) bindings[10];
        ImageView personalInformation = (ImageView) bindings[1];
        TextView terms = (TextView) bindings[5];
        TextView informationList = (TextView) bindings[8];
        TextView aboutUs = (TextView) bindings[4];
        TextView logoutButton = (TextView) bindings[7];
        TextView textView = (TextView) bindings[16];
        RecyclerView orderList = (RecyclerView) bindings[13];
        TextView accountStatus = (TextView) bindings[11];
        View statusBarDummySpacing = (View) bindings[2];
        View statusBarDummySpacing2 = (View) bindings[18];
        TextView paddingTV = (TextView) bindings[6];
        ImageView deleteDeactivate = (ImageView) bindings[12];
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores the binding on the root so the library can find it from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the dirty flag and requests the first rebind.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so execution just resets the flag.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work only while the flag is non-zero.
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true for every id and keeps nothing.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
