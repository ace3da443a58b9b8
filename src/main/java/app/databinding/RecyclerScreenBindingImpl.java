/*
 * Concrete binding for a layout with a clear text, a close icon, a list and a continue button. The
 * constructor maps five slots through the static id table, hands four views to the base class,
 * clears the top LinearLayout's tag and registers itself on the root. A dirty flag marks a pending
 * rebind, and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ems.mybox.R;

/** Binding impl **/
public final class RecyclerScreenBindingImpl extends RecyclerScreenBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clear, 1);
        sViewsWithIds.put(R.id.close, 2);
        // Slots 3 and 4 use raw numeric ids. Slot 3 is cast to RecyclerView and slot 4 to the
        // continue AppCompatButton.
        sViewsWithIds.put(2131362818, 3);
        sViewsWithIds.put(2131362163, 4);
    }

    public RecyclerScreenBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private RecyclerScreenBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings
            ) {
        // Slots go to the base class in the order 1, 2, 4, 3, so the button (slot 4) is passed
        // before the list (slot 3).
        super(
                bindingComponent
                , root
                , (android.widget.TextView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatButton) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
        final android.widget.LinearLayout frameSheet = (android.widget.LinearLayout) bindings[0];
        frameSheet.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ignores both arguments and answers true for any id, so setVariable calls never report an
        // unknown variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
