/*
 * Binds the filter/sort row layout. mapBindings collects the views whose ids are listed in
 * VIEW_IDS, and the private constructor hands slots 1 and 2 to the base class, tags the root and
 * schedules a first binding pass. dirtyFlags, guarded by synchronizing on this, tracks whether
 * that pass is still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ems.mybox.R;

public final class FilterSortBinding extends FilterSortBaseBinding  {

public static final SparseIntArray VIEW_IDS;


static {
    // Three ids take slots 1 to 3; android.R.id.text1 is a platform id, so a child using it is
    // collected the same way as the app's own ids.
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.durationFilter, 1);
    VIEW_IDS.put(R.id.sortBy, 2);
    VIEW_IDS.put(android.R.id.text1, 3);
}


public long dirtyFlags = -1L;

public FilterSortBinding(final DataBindingComponent bindingComponent, final View root) {
    // Size 4 holds the root in slot 0 plus the three mapped slots.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
}
private FilterSortBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    // Index 1 becomes durationLayout and index 2 becomes sortByLayout.
    super(bindingComponent, root, (android.widget.LinearLayout)bindings[1],
    (android.widget.FrameLayout) bindings[2] );
    ((android.widget.FrameLayout)bindings[0] ).setTag("sticky");
    // The plain tag set to "sticky" just above and this keyed tag are stored separately, so the
    // root carries both.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
}

@Override
public final void executeBindings() {
    synchronized(this) {
            // There are no expressions to evaluate, so a pass only marks the binding clean.
            dirtyFlags = 0L;
    }
}

@Override
public final boolean hasPendingBindings() {
    synchronized(this) {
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
    // No variables exist in this layout; any id is reported as set without being stored.
    return variableSet;
}

@Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
}
}
