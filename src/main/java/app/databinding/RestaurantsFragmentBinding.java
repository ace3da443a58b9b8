/*
 * Binds the restaurants layout, which includes the fragment_restaurants_info_popup layout, to the
 * fields of SwipeListBinding. mapBindings uses INCLUDES to bind that include into slot 2 and
 * VIEW_IDS to collect the plain views. The private constructor passes them on and, when it is not
 * null, attaches the inherited emptyState binding as a contained binding. It then clears the tags
 * on slots 0 and 1 and schedules a first pass. invalidateAll, executeBindings and
 * hasPendingBindings each handle this binding's flags and then emptyState.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ems.mybox.R;

public final class RestaurantsFragmentBinding extends SwipeListBinding {

public static final ViewDataBinding.IncludedLayouts INCLUDES;
public static final SparseIntArray VIEW_IDS;


static {
    // Sized 11 to match the bindings array. setIncludes(0, ...) declares one include tagged
    // fragment_restaurants_info_popup inside the root (slot 0), bound with that layout into slot
    // 2.
    INCLUDES = new ViewDataBinding.IncludedLayouts(11);
    INCLUDES.setIncludes(0, 
            new String[] {"fragment_restaurants_info_popup"},
            new int[] {2},
            new int[] { R.layout.fragment_restaurants_info_popup});
    VIEW_IDS = new SparseIntArray();
    // Plain views take slots 3 to 10; slot 1, not listed here, is the LinearLayout whose tag the
    // constructor clears.
    VIEW_IDS.put(R.id.menu, 3);
    VIEW_IDS.put(R.id.searchGlass, 4);
    VIEW_IDS.put(R.id.searchEditText, 5);
    VIEW_IDS.put(R.id.searchClear, 6);
    VIEW_IDS.put(R.id.basket, 7);
    VIEW_IDS.put(R.id.filter, 8);
    VIEW_IDS.put(R.id.swipeRefresh, 9);
    VIEW_IDS.put(R.id.kitchenRecyclerView, 10);
}


public long dirtyFlags = -1L;

public RestaurantsFragmentBinding(final DataBindingComponent bindingComponent, final View root) {
    // INCLUDES and VIEW_IDS are both passed, so slot 2 holds the included binding, which is cast
    // to InfoBoxBaseBinding below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, INCLUDES, VIEW_IDS));
}
private RestaurantsFragmentBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    // Arguments follow SwipeListBinding's constructor order: slots 7, 8, 2, 10, 6, 5, 4, 9. For
    // example, slot 5 (R.id.searchEditText) is cast to EditText.
    super(bindingComponent, root, (ImageView) bindings[7], (android.widget.FrameLayout) bindings[8],
    (InfoBoxBaseBinding) bindings[2], (RecyclerView) bindings[10], (ImageView) bindings[6], (EditText) bindings[5],
    (ImageView) bindings[4], (SwipeRefreshLayout) bindings[9]);
    
    // The included info popup reports its changes to this binding.
    if(emptyState != null) {
        setContainedBinding(emptyState);
    }
    ((android.widget.FrameLayout)bindings[0] ).setTag(null);
    ((android.widget.LinearLayout)bindings[1] ).setTag(null);
    // Lets the library find this binding from the root view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
}

@Override
public final void executeBindings() {
    synchronized(this) {
            dirtyFlags = 0L;
    }
    // Runs emptyState's pending bindings inside this pass, after this binding's own flags are
    // cleared.
    executeBindingsOn(emptyState);
}

@Override
public final boolean hasPendingBindings() {
    synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
    // Pending work in emptyState makes this binding report pending as well.
    if (emptyState.hasPendingBindings()) {
        return true;
    }
    return false;
}

@Override
public final void invalidateAll(){
    synchronized(this) {
            // The invalidate-all flag here is 0x2, not the 0x1 used by the layouts in this package
            // that have no include.
            dirtyFlags = 0x2L;
    }
    // emptyState is invalidated first, so its next pass rebinds everything; requestRebind then
    // schedules this binding's pass.
    emptyState.invalidateAll();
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
