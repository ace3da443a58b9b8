/*
 * Concrete binding for the prompt. Four ids map to slots 1 to 4, the root is a FrameLayout at slot
 * 0, and every mapped view becomes a parent field. Invalidation sets the dirty flag and requests a
 * rebind; execution clears it with no view writes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.ems.mybox.R;

public final class OnboardingPromptBindingImpl extends OnboardingPromptBinding {

    /**
     * Slot indexes here follow close, skip, now, later, which differs from the parent's parameter
     * order.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.close, 1);
        VIEW_IDS.put(R.id.skip, 2);
        VIEW_IDS.put(R.id.now, 3);
        VIEW_IDS.put(R.id.later, 4);
    }

    public long dirtyFlags = -1L;


    public OnboardingPromptBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus the four mapped buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private OnboardingPromptBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The text buttons are passed in reverse slot order: later is slot 4, now slot 3 and skip
        // slot 2.
        super(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[2]);
        ((FrameLayout) bindings[0]).setTag(null);
        // Ties this binding to the root view under the dataBinding key.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks the binding dirty right away.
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
            // Non-zero only between invalidation and the next execution.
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
        // Any id counts as set; nothing is stored.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
