/*
 * Builds the side menu binding from a layout whose root LinearLayout holds twelve included
 * sub-layouts and four id-only views, resolving all seventeen slots in one mapBindings pass. The
 * constructor hands the resolved views to the ListBinding base, makes this binding the container
 * of each included binding and tags the root with itself. Rebind state is one dirty-flag word
 * guarded by synchronizing on this. executeBindings, hasPendingBindings and invalidateAll each fan
 * out to the twelve included bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ems.mybox.R;

public final class SideMenuBindingImpl extends ListBinding {
    /**
     * Sizes the slot table at seventeen; setIncludes below says which included layout fills which
     * slot.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(17);
    public static final SparseIntArray sViewsWithIds;
    /**
     * Any nonzero value marks pending work; it starts with every bit set and invalidateAll
     * replaces it with 4096, that is 1L << 12.
     */
    public long mDirtyFlags = -1L;

    static {
        // Registers includes whose parent is slot 0, the root: the i-th layout name goes into slot
        // indexes[i], inflated from layoutIds[i], so side_menu_user fills slot 4 and
        // side_menu_item_logout fills slot 15.
        sIncludes.setIncludes(0, new String[]{"side_menu_user", "side_menu_language", "side_menu_item", "side_menu_item",
                "side_menu_item", "side_menu_item", "side_menu_item", "side_menu_item", "side_menu_item",
                "side_menu_item", "side_menu_item", "side_menu_item_logout"},
                new int[]{4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15},
                new int[]{R.layout.side_menu_user, R.layout.side_menu_language, R.layout.side_menu_item,
                R.layout.side_menu_item, R.layout.side_menu_item, R.layout.side_menu_item, R.layout.side_menu_item,
                R.layout.side_menu_item, R.layout.side_menu_item, R.layout.side_menu_item, R.layout.side_menu_item,
                R.layout.side_menu_item_logout});
        // Views that carry an id but no binding of their own; mapBindings places each one in the
        // slot given here, for example myPlanSpace in slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.myPlanSpace, 1);
        sViewsWithIds.put(R.id.notificationsSpace, 2);
        sViewsWithIds.put(R.id.onlineConsultationSpacing, 3);
        sViewsWithIds.put(R.id.profileNameLLSpace, 16);
    }

    public SideMenuBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Walks the inflated view tree once and returns a 17-element array indexed as in sIncludes
        // and sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 17, sIncludes, sViewsWithIds));
    }

    // Receives the views and included bindings resolved from the layout
    private SideMenuBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each slot is cast to the type its layout produces, so a view of another type in that
        // slot throws ClassCastException here.
        super(bindingComponent, view, (SideMenuBinding) bindings[11], (LinearLayout) bindings[0],
                (SideMenuBinding) bindings[9], (SideMenuBinding) bindings[6],
                (ImageContainerBinding) bindings[5], (SingleLayoutBinding) bindings[15],
                (SideMenuBinding) bindings[7], (View) bindings[1], (SideMenuBinding) bindings[8],
                (View) bindings[2], (SideMenuBinding) bindings[10], (View) bindings[3],
                (ProfileBinding2) bindings[4], (SideMenuBinding) bindings[12],
                (SideMenuBinding) bindings[14], (SideMenuBinding) bindings[13]);
        // View with an id but no binding field
        Space space = (Space) bindings[16];
        // Making this the containing binding of each include routes a child's rebind request
        // through this binding.
        setContainedBinding(firstItem);
        // Clears the root's tag, which the mapping pass used to locate it.
        listContainer.setTag(null);
        setContainedBinding(secondItem);
        setContainedBinding(thirdItem);
        setContainedBinding(action);
        setContainedBinding(info);
        setContainedBinding(fourthItem);
        setContainedBinding(fifthItem);
        setContainedBinding(sixthItem);
        setContainedBinding(actionRow);
        setContainedBinding(seventhItem);
        setContainedBinding(eighthItem);
        setContainedBinding(ninthItem);
        // Lets DataBindingUtil.getBinding on the root view return this instance.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs last, after every included binding has been assigned and attached.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Flags are cleared under the lock before any child runs, so an invalidation during the
        // calls below is kept for the next pass.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // This layout binds no values itself; all its work is the pending bindings of the twelve
        // includes.
        executeBindingsOn(actionRow);
        executeBindingsOn(action);
        executeBindingsOn(thirdItem);
        executeBindingsOn(fourthItem);
        executeBindingsOn(fifthItem);
        executeBindingsOn(secondItem);
        executeBindingsOn(sixthItem);
        executeBindingsOn(firstItem);
        executeBindingsOn(seventhItem);
        executeBindingsOn(ninthItem);
        executeBindingsOn(eighthItem);
        executeBindingsOn(info);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings use to write
        // them.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Returns true at the first include with pending work and reaches false only when none has
        // any.
        if (actionRow.hasPendingBindings()) {
            return true;
        }
        if (action.hasPendingBindings()) {
            return true;
        }
        if (thirdItem.hasPendingBindings()) {
            return true;
        }
        if (fourthItem.hasPendingBindings()) {
            return true;
        }
        if (fifthItem.hasPendingBindings()) {
            return true;
        }
        if (secondItem.hasPendingBindings()) {
            return true;
        }
        if (sixthItem.hasPendingBindings()) {
            return true;
        }
        if (firstItem.hasPendingBindings()) {
            return true;
        }
        if (seventhItem.hasPendingBindings()) {
            return true;
        }
        if (ninthItem.hasPendingBindings()) {
            return true;
        }
        if (eighthItem.hasPendingBindings()) {
            return true;
        }
        if (info.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4096 is nonzero, so hasPendingBindings reports true until executeBindings resets the
            // flags to 0.
            mDirtyFlags = 4096L;
        }
        actionRow.invalidateAll();
        action.invalidateAll();
        thirdItem.invalidateAll();
        fourthItem.invalidateAll();
        fifthItem.invalidateAll();
        secondItem.invalidateAll();
        sixthItem.invalidateAll();
        firstItem.invalidateAll();
        seventhItem.invalidateAll();
        ninthItem.invalidateAll();
        eighthItem.invalidateAll();
        info.invalidateAll();
        // Schedules executeBindings instead of running it immediately.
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
