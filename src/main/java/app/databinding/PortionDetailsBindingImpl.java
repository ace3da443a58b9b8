/*
 * Concrete portion details binding with no data variables. A static table assigns sixteen ids the
 * slots 1 to 16, and mapBindings gathers the matching views into a 17-slot array. The constructor
 * casts twelve of those slots into the superclass fields, clears the tag on the slot-0
 * LinearLayout, registers itself on the root and calls invalidateAll. executeBindings only resets
 * the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ems.mybox.R;

public final class PortionDetailsBindingImpl extends PortionDetailsBinding {
    /**
     * For example R.id.protein maps to 11 and R.id.carbo to 12, so bindings[11] becomes
     * proteinText and bindings[12] becomes carboLabel.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIds.put(2131362481, 1);
        viewIds.put(R.id.status_bar_dummy_spacing, 2);
        viewIds.put(R.id.back, 3);
        viewIds.put(2131362721, 4);
        viewIds.put(2131362585, 5);
        viewIds.put(2131362977, 6);
        viewIds.put(2131362770, 7);
        viewIds.put(2131362686, 8);
        viewIds.put(R.id.space3, 9);
        viewIds.put(R.id.portionRecyclerView, 10);
        viewIds.put(R.id.protein, 11);
        viewIds.put(R.id.carbo, 12);
        viewIds.put(R.id.side, 13);
        viewIds.put(2131362789, 14);
        viewIds.put(2131362163, 15);
        viewIds.put(R.id.status_bar_dummy_spacing2, 16);
    }

    public PortionDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 17 slots: the highest slot, 16, plus one; unmatched slots stay null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, viewIds));
    }

    private PortionDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: decorImage takes slot 1, headerText slot 6 and
        // bottomButton slot 15, so keep each cast paired with its parameter position.
        super(bindingComponent, root, (TextView) bindings[12], (AppCompatButton) bindings[15], (ImageView) bindings[1], (TextView) bindings[5], (TextView) bindings[8], (TextView) bindings[4], (TextView) bindings[7], (RecyclerView) bindings[10], (TextView) bindings[14], (TextView) bindings[11], (TextView) bindings[13], (TextView) bindings[6]);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets dirtyFlags to 1 and asks for a rebind; the flag stays nonzero until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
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
