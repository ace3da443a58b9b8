/*
 * Binds the notifications layout to NotificationsBinding. A six-entry id table fills slots 1 to 6
 * of a seven-slot array from the root view. The superclass receives the empty-state image, the
 * empty-state text and the list, while the toolbar, back button and header are resolved into local
 * variables only. As in the other bindings here, mDirtyFlags is the only state, and
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ems.mybox.R;

public final class NoNotificationsBindingImpl extends NotificationsBinding {
    /**
     * Each key's value is the index that mapBindings writes the matching view to. The root
     * ConstraintLayout takes index 0 without an entry.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.toolabr, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(2131362721, 3);
        sViewsWithIds.put(R.id.noNotiImage, 4);
        sViewsWithIds.put(R.id.noNotiText, 5);
        sViewsWithIds.put(2131362818, 6);
    }

    public NoNotificationsBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 7 = the root plus six mapped views. A smaller count would leave no room for slot 6, the
        // list.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, sViewsWithIds));
    }

    // Receives the views resolved from the layout
    private NoNotificationsBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The slots are passed as 4, 5, 6 (image, text, list), and each cast must match the
        // layout's view type at that slot.
        super(bindingComponent, view, (ImageView) bindings[4], (TextView) bindings[5], (RecyclerView) bindings[6]);
        // Views with ids but no binding fields
        ImageView back = (ImageView) bindings[2];
        TextView headerText = (TextView) bindings[3];
        Toolbar toolbar = (Toolbar) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the flags to 1 and requests a rebind, so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The binding stores nothing: the value is ignored and true comes back for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
