/*
 * Concrete binding for the info list layout. It finds four id-tagged views and the root in one
 * pass, then casts slots 2, 4 and 3 into the parent's text, list and refresh fields. It uses the
 * same single-flag rebind cycle, with no variables to apply.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ems.mybox.R;

public final class InfoListBindingImpl extends InfoListBinding {

    /**
     * Maps each view id to its slot; slot 0 is the root LinearLayout.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.back, 1);
        VIEW_IDS.put(R.id.infoTextView, 2);
        VIEW_IDS.put(R.id.swipeRefresh, 3);
        // A raw id value rather than an R constant; its slot 4 is passed up as contentList.
        VIEW_IDS.put(2131362818, 4);
    }

    public long dirtyFlags = -1L;

    public InfoListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 and indexes 1 through 4 from VIEW_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private InfoListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast throws ClassCastException at construction if the layout holds a different view
        // type at that slot.
        super(bindingComponent, root, (TextView) bindings[2], (RecyclerView) bindings[4], (SwipeRefreshLayout)
                bindings[3]);
        // The back button at slot 1 is cast but not exposed through the binding.
        ImageView backButton = (ImageView) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under the library's dataBinding key.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the dirty flag and asks for the first rebind.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No expressions exist, so clearing the flag is the whole pass.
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
        // Rebind is requested once the flag is set, outside the lock.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id without storing it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
