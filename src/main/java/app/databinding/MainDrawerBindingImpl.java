/*
 * Binds a drawer layout that nests an included side_menu layout with its own child binding. The
 * constructor maps four slots, including that child, links the child to this binding and marks
 * both dirty. From then on, invalidation, the pending check and each rebind pass are forwarded to
 * the child, so one rebind on this binding also updates the side menu.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ems.mybox.R;

/** Binding impl **/
public final class MainDrawerBindingImpl extends DrawerMainBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Slot 1's view holds one include tagged side_menu. Its binding is built from
        // R.layout.side_menu and fills slot 2, which the constructor casts to ListBinding.
        sIncludes.setIncludes(1, new String[] {"side_menu"},new int[] {2}, new int[] {R.layout.side_menu});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.navContainer, 3);
    }

    public MainDrawerBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MainDrawerBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The base order is the drawer layout (slot 0), the navigation view (slot 1), then the
        // side menu binding (slot 2).
        super(bindingComponent, root, (com.infideap.drawerbehavior.AdvanceDrawerLayout) bindings[0], (com.google.android.material.navigation.NavigationView) bindings[1], (ListBinding) bindings[2]);
        final androidx.fragment.app.FragmentContainerView fcvNav = (androidx.fragment.app.FragmentContainerView) bindings[3];
        final com.infideap.drawerbehavior.AdvanceDrawerLayout drawerlayout = (com.infideap.drawerbehavior.AdvanceDrawerLayout) bindings[0];
        drawerlayout.setTag(null);
        final com.google.android.material.navigation.NavigationView navigationViewlayout = (com.google.android.material.navigation.NavigationView) bindings[1];
        navigationViewlayout.setTag(null);
        // the included side menu binding gets this binding as its container
        final ViewDataBinding binding = this.contentBinding;
        if (binding != null) {
            setContainedBinding(binding);
        }
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Any nonzero value reads as pending; this binding uses bit 0x2.
            mDirtyFlags = 0x2L;
        }
        // Invalidating the child too makes both layouts rebind in the same pass. This step relies
        // on contentBinding being non-null.
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending if either layout has work; only this binding's own flag is read under
        // the lock.
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(contentBinding);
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
