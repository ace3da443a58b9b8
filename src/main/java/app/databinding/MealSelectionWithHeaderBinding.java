/*
 * Binds the meal-selection layout, which includes the adapter_meal_selection_header layout.
 * mapBindings uses INCLUDES to bind that include into slot 1 and VIEW_IDS to collect the other
 * views. The private constructor passes them to the base class and attaches the header as a
 * contained binding. invalidateAll, executeBindings and hasPendingBindings each handle this
 * binding's own flags and then the header, so the header is refreshed and checked along with this
 * binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ems.mybox.R;

public final class MealSelectionWithHeaderBinding extends MealSelectionHeaderBaseBinding {

public static final SparseIntArray VIEW_IDS;
public static final ViewDataBinding.IncludedLayouts INCLUDES;
static {
    // Sized 6 to match the bindings array. setIncludes(0, ...) says the view in slot 0, the root,
    // contains one include tagged adapter_meal_selection_header, whose binding goes to slot 1
    // using that layout resource.
    INCLUDES = new ViewDataBinding.IncludedLayouts(6);
    INCLUDES.setIncludes(0, 
            new String[] {"adapter_meal_selection_header"},
            new int[] {1},
            new int[] { R.layout.adapter_meal_selection_header});
    VIEW_IDS = new SparseIntArray();
    // The plain views take slots 2 to 5, after the include's slot 1.
    VIEW_IDS.put(R.id.back, 2);
    VIEW_IDS.put(R.id.infoTextView, 3);
    VIEW_IDS.put(R.id.recyclerView, 4);
    VIEW_IDS.put(R.id.actionButton, 5);
}

public long dirtyFlags = -1L;

public MealSelectionWithHeaderBinding(final DataBindingComponent bindingComponent, final View root) {
    // Both INCLUDES and VIEW_IDS are passed, so slot 1 holds a binding object rather than a view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
}
private MealSelectionWithHeaderBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    super(bindingComponent, root, (androidx.appcompat.widget.AppCompatButton) bindings[5], (AbstractMealSummaryBinding)bindings[1],
    (android.widget.TextView) bindings[3], (androidx.recyclerview.widget.RecyclerView) bindings[4]);
    // The included header reports its changes to this binding.
    if(headerBinding != null) {
        setContainedBinding(headerBinding);
    }
    ((android.widget.LinearLayout)bindings[0] ).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
}

@Override
public final void executeBindings() {
    synchronized(this) {
            dirtyFlags = 0L;
    }
    // Runs the header's pending bindings inside this pass, after this binding's own flags are
    // cleared.
    executeBindingsOn(headerBinding);
}

@Override
public final boolean hasPendingBindings() {
    synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
    // Pending work in the header counts as pending work here, so a caller checking this binding
    // also sees the header's state.
    if (headerBinding.hasPendingBindings()) {
        return true;
    }
    return false;
}

@Override
public final void invalidateAll(){
    synchronized(this) {
            // Bit 0 belongs to the one local field declared by the base constructor, so the
            // invalidate-all flag is bit 1, which is 0x2.
            dirtyFlags = 0x2L;
    }
    // Invalidating the header first means its next pass rebinds everything; this binding's own
    // pass then reaches it through executeBindingsOn.
    headerBinding.invalidateAll();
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
