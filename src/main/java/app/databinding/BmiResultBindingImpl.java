/*
 * Concrete binding for a result layout with four views. The constructor finds them through a
 * static id-to-slot table, passes them to the base class by slot, clears the top view's tag and
 * registers itself on the root. One dirty flag tracks whether a rebind is pending, and since
 * nothing is bound by expression, a rebind only clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ems.mybox.R;

/** Binding impl **/
public final class BmiResultBindingImpl extends BmiResultBaseBinding {
    /**
     * Built once per class and shared by all instances. Each entry sends a view id to a slot; for
     * example R.id.bmi goes to slot 2, which the constructor passes on as the bmi TextView.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * All bits are set at first, so a rebind reads as pending even before the constructor's
     * invalidateAll narrows the value to 1.
     */
    public long mDirtyFlags = -1L;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close, 1);
        sViewsWithIds.put(R.id.bmi, 2);
        sViewsWithIds.put(R.id.bmiState, 3);
        sViewsWithIds.put(R.id.recomendedCalory, 4);
    }

    public BmiResultBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private BmiResultBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings
            ) {
        super(
                bindingComponent
                , root
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[4]
        );
        final android.widget.LinearLayout bmiResultLayout = (android.widget.LinearLayout) bindings[0];
        bmiResultLayout.setTag(null);
        // Lets the library find this binding again from the root view, as
        // DataBindingUtil.getBinding does.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
