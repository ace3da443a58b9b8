/*
 * Binds a detail layout. Of ten mapped slots, four views go to the base class: a close icon, a
 * rounded image, a name text and a RecyclerView. The spacer, back and perDay views are found but
 * not kept. Construction marks a rebind pending, and executeBindings clears the flag and does
 * nothing else.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ems.mybox.R;

/** Binding impl **/
public final class PlanDetailBindingImpl extends ProfileListBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    static {
        sViewsWithIds = new SparseIntArray();
        // The spacer ids take slots 1, 7 and 8, so slot numbers do not follow view type. Each cast
        // in the constructor must match the id mapped here.
        sViewsWithIds.put(R.id.space1, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.close, 3);
        sViewsWithIds.put(R.id.image_base_plan, 4);
        sViewsWithIds.put(R.id.planName, 5);
        sViewsWithIds.put(R.id.perDay, 6);
        sViewsWithIds.put(R.id.space2, 7);
        sViewsWithIds.put(R.id.space34, 8);
        sViewsWithIds.put(R.id.durationRecyclerView, 9);
    }

    public PlanDetailBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private PlanDetailBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The base order is slot 3, 9, 4, 5: close, durationRecyclerView, image_base_plan, then
        // planName.
        super(bindingComponent, root, (android.widget.ImageView) bindings[3], (androidx.recyclerview.widget.RecyclerView) bindings[9], (com.makeramen.roundedimageview.RoundedImageView) bindings[4], (android.widget.TextView) bindings[5]);
        final android.widget.LinearLayout llMain = (android.widget.LinearLayout) bindings[0];
        llMain.setTag(null);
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
