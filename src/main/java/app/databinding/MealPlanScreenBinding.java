/*
 * Builds a MealPlanBinding from an inflated view. mapBindings fills a 13-slot array from the root
 * and the id table, and the constructor casts eleven of the slots, in the order the base
 * constructor expects, into its fields. The root LinearLayout in slot 0 is not kept in a field;
 * only its layout tag is cleared. The dirty-flag methods track a single flag, since no variables
 * are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class MealPlanScreenBinding extends MealPlanBinding {

    public static final SparseIntArray viewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        // The slot numbers pair with the casts in the private constructor; for example, the id
        // mapped to 8 becomes days6Disclaimer and the one mapped to 12 becomes actionButton.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.ems.mybox.R.id.back, 1);
        viewsWithIds.put(com.ems.mybox.R.id.pageContentLL, 2);
        viewsWithIds.put(com.ems.mybox.R.id.infoTextViewFL, 3);
        viewsWithIds.put(com.ems.mybox.R.id.infoTextView, 4);
        viewsWithIds.put(com.ems.mybox.R.id.skip, 5);
        viewsWithIds.put(com.ems.mybox.R.id.select_mealLabel, 6);
        viewsWithIds.put(2131362818, 7);
        viewsWithIds.put(com.ems.mybox.R.id.days6Disclimer, 8);
        viewsWithIds.put(com.ems.mybox.R.id.prev, 9);
        viewsWithIds.put(com.ems.mybox.R.id.pageNumberTextView, 10);
        viewsWithIds.put(com.ems.mybox.R.id.next, 11);
        viewsWithIds.put(2131362163, 12);
    }

    public MealPlanScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 must stay one more than the highest slot in viewsWithIds, because mapBindings sizes
        // the array from it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewsWithIds));
    }

    private MealPlanScreenBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings) {
        super(
                bindingComponent,
                root,
                (TextView) bindings[8],
                (AppCompatButton) bindings[12],
                (TextView) bindings[4],
                (LinearLayout) bindings[3],
                (AppCompatButton) bindings[11],
                (LinearLayout) bindings[2],
                (TextView) bindings[10],
                (AppCompatButton) bindings[9],
                (RecyclerView) bindings[7],
                (TextView) bindings[6],
                (TextView) bindings[5]);
        // Reset to all bits set; invalidateAll just below replaces the value with 1.
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules the first bind pass, which only clears the flag.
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
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero value means invalidateAll has run since the last executeBindings.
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
