/*
 * Binds an onboarding layout to the fields of OnboardingBinding. The layout has a ViewPager2, a
 * page indicator, a skip text and two plain View slots. mapBindings fills a 6-slot array from
 * VIEW_IDS, and the private constructor passes slots 2, 0, 4, 3, 5 and 1 in the superclass
 * constructor's parameter order, then registers itself on the root and schedules a first pass.
 * dirtyFlags, synchronized on this, records whether that pass is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ems.mybox.R;
import com.rd.PageIndicatorView;

public final class OnboardingBinding2 extends OnboardingBinding {

public static final SparseIntArray VIEW_IDS;
static {
    VIEW_IDS = new SparseIntArray();
    // Five ids take slots 1 to 5; for example R.id.pageIndicatorView maps to 2, and bindings[2] is
    // cast to PageIndicatorView and passed first.
    VIEW_IDS.put(R.id.viewpager, 1);
    VIEW_IDS.put(R.id.pageIndicatorView, 2);
    VIEW_IDS.put(R.id.status_bar_dummy_spacing, 3);
    VIEW_IDS.put(R.id.skip, 4);
    VIEW_IDS.put(R.id.status_bar_dummy_spacing2, 5);
}

public long dirtyFlags = -1L;

public OnboardingBinding2(final DataBindingComponent bindingComponent, final View root) {
    // Size 6 holds the root in slot 0 plus the five mapped slots.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6,null, VIEW_IDS));
}
private OnboardingBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    super(bindingComponent, root, (PageIndicatorView) bindings[2],
    (LinearLayout) bindings[0], (TextView) bindings[4],
    (View) bindings[3], (View) bindings[5],
    (ViewPager2) bindings[1]);
    // buttonsLayout is inherited from OnboardingBinding; clearing its tag leaves it with no data
    // binding marker.
    buttonsLayout.setTag(null);
    // Lets the library find this binding again from the root view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
}

@Override
public final void executeBindings() {
    synchronized(this) {
                    dirtyFlags = 0L;
            }
}

@Override
public final boolean hasPendingBindings() {
    synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
    return false;
}

@Override
public final void invalidateAll(){
    synchronized(this) {
            // 0x1 marks the layout dirty, and requestRebind schedules the pass that resets it to
            // 0.
            dirtyFlags = 0x1L;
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
