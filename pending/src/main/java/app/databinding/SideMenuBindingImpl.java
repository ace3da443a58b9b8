package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ems.mybox.R;

/**
 * Side menu made of twelve included bindings. Rebinding, pending checks and invalidation are all
 * passed on to each include.
 */
public final class SideMenuBindingImpl extends SideMenuBinding {
    /**
     * 17 is the slot count and must match the count given to mapBindings below.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(17);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        // Includes fill slots 4 to 15. The three arrays of names, slots and layouts must stay
        // aligned and equal in length (12).
        sIncludes.setIncludes(0, new String[]{"side_menu_user", "side_menu_language", "side_menu_item", "side_menu_item",
                "side_menu_item", "side_menu_item", "side_menu_item", "side_menu_item", "side_menu_item",
                "side_menu_item", "side_menu_item", "side_menu_item_logout"},
                new int[]{4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15},
                new int[]{R.layout.side_menu_user, R.layout.side_menu_language, R.layout.side_menu_item,
                R.layout.side_menu_item, R.layout.side_menu_item, R.layout.side_menu_item, R.layout.side_menu_item,
                R.layout.side_menu_item, R.layout.side_menu_item, R.layout.side_menu_item, R.layout.side_menu_item,
                R.layout.side_menu_item_logout});
        // Plain views found by id take slots 1 to 3 and 16, around the include slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.myPlanSpace, 1);
        sViewsWithIds.put(R.id.notificationsSpace, 2);
        sViewsWithIds.put(R.id.onlineConsultationSpacing, 3);
        sViewsWithIds.put(R.id.profileNameLLSpace, 16);
    }

    public SideMenuBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 17 slots: root at 0, views 1 to 3, includes 4 to 15, one more view at 16.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 17, sIncludes, sViewsWithIds));
    }

    // Receives the views and included bindings resolved from the layout
    private SideMenuBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; slot 11 comes first and
        // the root, slot 0, second.
        super(bindingComponent, view, (SideMenuItemBinding) bindings[11], (LinearLayout) bindings[0],
                (SideMenuItemBinding) bindings[9], (SideMenuItemBinding) bindings[6],
                (SideMenuLanguageBinding) bindings[5], (SideMenuItemLogoutBinding) bindings[15],
                (SideMenuItemBinding) bindings[7], (View) bindings[1], (SideMenuItemBinding) bindings[8],
                (View) bindings[2], (SideMenuItemBinding) bindings[10], (View) bindings[3],
                (SideMenuUserBinding) bindings[4], (SideMenuItemBinding) bindings[12],
                (SideMenuItemBinding) bindings[14], (SideMenuItemBinding) bindings[13]);
        // View with an id but no binding field
        Space space = (Space) bindings[16];
        // Makes each include a child of this binding; an include left out here is not tied to this
        // binding's lifecycle.
        setContainedBinding(menuItem6);
        menuContainer.setTag(null);
        setContainedBinding(menuItem4);
        setContainedBinding(menuItem1);
        setContainedBinding(languageItem);
        setContainedBinding(logoutItem);
        setContainedBinding(menuItem2);
        setContainedBinding(menuItem3);
        setContainedBinding(menuItem5);
        setContainedBinding(userItem);
        setContainedBinding(menuItem7);
        setContainedBinding(menuItem9);
        setContainedBinding(menuItem8);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Cleared under the lock before the includes are bound; the includes themselves are
            // bound outside it.
            mDirtyFlags = 0L;
        }
        // Every include is bound on each pass, even though this binding has nothing of its own to
        // set.
        executeBindingsOn(userItem);
        executeBindingsOn(languageItem);
        executeBindingsOn(menuItem1);
        executeBindingsOn(menuItem2);
        executeBindingsOn(menuItem3);
        executeBindingsOn(menuItem4);
        executeBindingsOn(menuItem5);
        executeBindingsOn(menuItem6);
        executeBindingsOn(menuItem7);
        executeBindingsOn(menuItem8);
        executeBindingsOn(menuItem9);
        executeBindingsOn(logoutItem);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending if this binding or any include is; checking stops at the first pending one.
        if (userItem.hasPendingBindings()) {
            return true;
        }
        if (languageItem.hasPendingBindings()) {
            return true;
        }
        if (menuItem1.hasPendingBindings()) {
            return true;
        }
        if (menuItem2.hasPendingBindings()) {
            return true;
        }
        if (menuItem3.hasPendingBindings()) {
            return true;
        }
        if (menuItem4.hasPendingBindings()) {
            return true;
        }
        if (menuItem5.hasPendingBindings()) {
            return true;
        }
        if (menuItem6.hasPendingBindings()) {
            return true;
        }
        if (menuItem7.hasPendingBindings()) {
            return true;
        }
        if (menuItem8.hasPendingBindings()) {
            return true;
        }
        if (menuItem9.hasPendingBindings()) {
            return true;
        }
        if (logoutItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4096 is 1 << 12; any non-zero value is enough for hasPendingBindings to report true.
            mDirtyFlags = 4096L;
        }
        // Includes are invalidated before requestRebind, so their state is already dirty when the
        // rebind is scheduled.
        userItem.invalidateAll();
        languageItem.invalidateAll();
        menuItem1.invalidateAll();
        menuItem2.invalidateAll();
        menuItem3.invalidateAll();
        menuItem4.invalidateAll();
        menuItem5.invalidateAll();
        menuItem6.invalidateAll();
        menuItem7.invalidateAll();
        menuItem8.invalidateAll();
        menuItem9.invalidateAll();
        logoutItem.invalidateAll();
        requestRebind();
    }
}
