/*
 * Binds a screen with a swipe-to-refresh list. The constructor maps six slots through the static
 * id table, hands the RecyclerView and SwipeRefreshLayout to the base class, clears the top
 * LinearLayout's tag and registers itself on the root. A dirty flag marks a pending rebind, and
 * the rebind only clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ems.mybox.R;

/** Binding impl **/
public final class OrderHistoryBindingImpl extends RefreshableListBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.menu, 2);
        sViewsWithIds.put(R.id.infoTextView, 3);
        sViewsWithIds.put(R.id.swipeRefresh, 4);
        // A raw numeric id is used here instead of an R constant. Whatever view carries it lands
        // in slot 5 and is cast to RecyclerView, so that view must be a RecyclerView or
        // construction throws a ClassCastException.
        sViewsWithIds.put(2131362818, 5);
    }

    public OrderHistoryBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private OrderHistoryBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slots 1 to 3 are located but not kept; only slots 5 and 4 reach the base class, in that
        // order.
        super(bindingComponent, root, (androidx.recyclerview.widget.RecyclerView) bindings[5], (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]);
        final android.widget.LinearLayout llinfo = (android.widget.LinearLayout) bindings[0];
        llinfo.setTag(null);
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
