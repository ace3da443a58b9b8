package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ems.mybox.R;
import com.rd.PageIndicatorView;

/**
 * Binding for a pager screen. The superclass views come from five mapped slots.
 */
public final class OnboardingBinding3 extends ViewPagerBinding  {

    public  static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put( R.id.viewpager, 1);
        viewIds.put( R.id.pageIndicatorView, 2);
        viewIds.put( R.id.status_bar_dummy_spacing, 3);
        viewIds.put( R.id.skip, 4);
    }
    /**
     * Every bit starts set, so hasPendingBindings() reports pending work until executeBindings() clears it.
     */
    public long dirtyFlags = -1;
    /**
     * True while any dirty bit is set. The read takes the same lock as invalidateAll() and executeBindings().
     */
    @Override public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }

        return false;
    }

    /**
     * Sets the dirty bit 0x1 and then calls requestRebind(). The constructor calls this as its last step.
     */
    @Override public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    public OnboardingBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Slots 1 to 4 come from viewIds. Slot 0 is not listed, so the library fills it from its
        // binding tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private OnboardingBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
        , (PageIndicatorView) bindings[2], (FrameLayout) bindings[0], (TextView) bindings[4], (View) bindings[3], (ViewPager2) bindings[1]);
        this.containerFrame.setTag(null);
        // Lets the library find this binding again from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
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
