/*
 * Binds a screen with three RecyclerViews and a continue button from an inflated view tree.
 * mapBindings sorts seven ids into an eight-slot array; five of the views go to
 * FoodSelectionBaseBinding and two are only type-checked. The constructor then tags the root and
 * calls invalidateAll, which sets the dirty flag to 1 and requests a rebind. executeBindings only
 * resets the flag to 0, since nothing is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.ems.mybox.R;

public final class FoodSelectionBinding extends FoodSelectionBaseBinding {
    public static final SparseIntArray sViewIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIds = sparseIntArray;
        sparseIntArray.put(R.id.back, 1);
        // Slot 2 is keyed by a raw resource id rather than an R.id name.
        sViewIds.put(2131362721, 2);
        sViewIds.put(R.id.meatSourceHeading, 3);
        sViewIds.put(R.id.recyclerViewMeat, 4);
        sViewIds.put(R.id.recyclerViewSpice, 5);
        sViewIds.put(R.id.recyclerViewSalt, 6);
        sViewIds.put(R.id.continueButton, 7);
    }

    public FoodSelectionBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root at 0 and one slot for each sViewIds entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewIds));
    }

    private FoodSelectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is slot 7 (continueButton), then 3 (meatSourceHeading), then the lists at 4, 6
        // and 5, so recyclerViewSalt is passed before recyclerViewSpice.
        super(bindingComponent, root, (AppCompatButton) bindings[7], (TextView) bindings[3], (RecyclerView) bindings[4], (RecyclerView) bindings[6], (RecyclerView) bindings[5]);
        // invalidateAll() below overwrites this with 1.
        this.mDirtyFlags = -1L;
        // Views that no field keeps; the casts still check their types.
        ImageView backButton = (ImageView) bindings[1];
        TextView titleText = (TextView) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        // Fully qualified because R in this file is the app's resource class, not the library's.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the flag to 1 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the entire binding pass.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Defers the pass to the library rather than running it here.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero from construction or invalidateAll until executeBindings runs.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports success for every id while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist to change.
        return false;
    }
}
