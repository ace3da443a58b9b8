/*
 * Binds the allergies layout to MealSelectionBaseBinding's fields. mapBindings fills an 8-slot
 * array from the ids in VIEW_IDS, and the private constructor casts slots 6, 3, 4, 5 and 0 into
 * the base class, clears the root's tag, registers itself on the root and schedules a first pass.
 * dirtyFlags, synchronized on this, is set by invalidateAll, cleared by executeBindings and read
 * by hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ems.mybox.R;
import com.ems.mybox.views.LLSV;

public final class MealSelectionBinding extends MealSelectionBaseBinding {

public static final SparseIntArray VIEW_IDS;
static {
    // Seven ids take slots 1 to 7. The constructor reads slots 0 and 3 to 6, and getImageView in
    // the base class finds mealNamePlaceholder by id on its own.
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.mealNamePlaceholder, 1);
    VIEW_IDS.put(R.id.status_bar_dummy_spacing, 2);
    VIEW_IDS.put(R.id.back, 3);
    VIEW_IDS.put(R.id.header, 4);
    VIEW_IDS.put(R.id.recyclerView, 5);
    VIEW_IDS.put(R.id.continueButton, 6);
    VIEW_IDS.put(R.id.status_bar_dummy_spacing2, 7);
}

public long dirtyFlags = -1L;

public MealSelectionBinding(final DataBindingComponent bindingComponent, final View root) {
    // Size 8 holds the root in slot 0 plus slots 1 to 7.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8,null, VIEW_IDS));
}
private MealSelectionBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    // Index 3 is stored as backView and index 4 as titleView. Keep the casts in step with the
    // VIEW_IDS indexes.
    super(bindingComponent, root, (androidx.appcompat.widget.AppCompatButton) bindings[6],
    (ImageView) bindings[3], (TextView) bindings[4], (androidx.recyclerview.widget.RecyclerView) bindings[5],
    (LLSV) bindings[0]);
    // selectionView was given slot 0, the root, so this clears the root's tag.
    selectionView.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Moves the flags from all ones to 0x1 and requests a rebind, so a pass runs soon after
    // construction.
    invalidateAll();
}

@Override
public final void executeBindings() {
    synchronized(this) {
                    dirtyFlags = 0L;
            }
}

@Override
public final boolean hasPendingBindings() {
    synchronized(this) {
            // A nonzero value means invalidateAll ran since the last executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
    return false;
}

@Override
public final void invalidateAll(){
    synchronized(this) {
            dirtyFlags = 0x1L;
    }
    requestRebind();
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
