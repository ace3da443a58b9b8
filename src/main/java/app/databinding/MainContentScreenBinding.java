/*
 * Builds a MainContentBinding from an inflated view. mapBindings scans the root into a seven-slot
 * array, and the constructor casts slots 6, 4, 2, 5 and 0 into the button, info text, content
 * layout, list and info frame. Slot 0 is the root, so the root FrameLayout doubles as
 * infoTextLayout. Binding passes only clear a single dirty flag, since the layout has no
 * variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class MainContentScreenBinding extends MainContentBinding {

    public static final SparseIntArray viewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        // Each value is a slot index that the constructor's casts depend on, so a change here
        // needs the matching change there.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.ems.mybox.R.id.back, 1);
        viewsWithIds.put(com.ems.mybox.R.id.mainContentLL, 2);
        viewsWithIds.put(com.ems.mybox.R.id.infoTextViewFL, 3);
        viewsWithIds.put(com.ems.mybox.R.id.infoTextView, 4);
        viewsWithIds.put(2131362818, 5);
        viewsWithIds.put(2131362163, 6);
    }

    public MainContentScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is one more than the highest slot in viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewsWithIds));
    }

    private MainContentScreenBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings) {
        super(
                bindingComponent,
                root,
                (AppCompatButton) bindings[6],
                (TextView) bindings[4],
                (LinearLayout) bindings[2],
                (RecyclerView) bindings[5],
                (FrameLayout) bindings[0]);
        this.mDirtyFlags = -1L;
        // infoTextLayout is the root, so this clears the root's layout tag before setRootTag
        // records the binding on it.
        this.infoTextLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Schedules a rebind; executeBindings then just resets the flag to 0.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
