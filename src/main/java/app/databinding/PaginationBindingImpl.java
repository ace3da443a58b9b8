/*
 * Binds a layout with a RecyclerView, prev and next buttons, a page number text, an info text and
 * a further AppCompatButton. These are mapped from nine slots and passed to the base class by
 * position. Construction marks a rebind pending, and executeBindings only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ems.mybox.R;

/** Binding impl **/
public final class PaginationBindingImpl extends FoodChoiceBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.infoTextViewFL, 2);
        sViewsWithIds.put(R.id.infoTextView, 3);
        // Slots 4 and 8 come from raw numeric ids. The constructor casts slot 4 to RecyclerView
        // and slot 8 to AppCompatButton.
        sViewsWithIds.put(2131362818, 4);
        sViewsWithIds.put(R.id.prev, 5);
        sViewsWithIds.put(R.id.pageNumberTextView, 6);
        sViewsWithIds.put(R.id.next, 7);
        sViewsWithIds.put(2131362163, 8);
    }

    public PaginationBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private PaginationBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The base order is slot 8, 3, 7, 6, 5, 4, and slots 1 and 2 are found but not passed.
        // Three arguments share the AppCompatButton type, so swapping slots 5 and 7 would compile
        // and run while wiring prev and next the wrong way round.
        super(bindingComponent, root, (androidx.appcompat.widget.AppCompatButton) bindings[8], (android.widget.TextView) bindings[3], (androidx.appcompat.widget.AppCompatButton) bindings[7], (android.widget.TextView) bindings[6], (androidx.appcompat.widget.AppCompatButton) bindings[5], (androidx.recyclerview.widget.RecyclerView) bindings[4]);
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
