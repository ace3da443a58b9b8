/*
 * Concrete binding for search. Six ids map to slots 1 to 6 and the root fills slot 0. Four slots
 * become the parent's fields, while the back and magnifier icons are only cast locally.
 * Invalidation sets one dirty flag under the lock and requests a rebind; execution clears it
 * without touching views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.ems.mybox.R;

public final class SearchBindingImpl extends SearchBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.back, 1);
        VIEW_IDS.put(R.id.searchGlass, 2);
        VIEW_IDS.put(R.id.searchEditText, 3);
        VIEW_IDS.put(R.id.searchClear, 4);
        VIEW_IDS.put(R.id.emptyLL, 5);
        // Raw id value for slot 6, which becomes resultsList.
        VIEW_IDS.put(2131362818, 6);
    }

    public long dirtyFlags = -1L;

    public SearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root plus six mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }

    private SearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 is the empty-state layout, 6 the list, 4 the clear icon and 3 the text field,
        // matching the parent's parameter order.
        super(bindingComponent, root, (LinearLayout) bindings[5], (RecyclerView) bindings[6], (ImageView)
                bindings[4], (EditText) bindings[3]);
        // The back and magnifier icons are cast but get no field on the binding.
        ImageView back = (ImageView) bindings[1];
        ImageView searchGlass = (ImageView) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root under the dataBinding key.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks the binding dirty so a first pass is scheduled.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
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
        // Accepts any variable id without storing it.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
