/*
 * Binds the paged info layout to the fields declared in BottomPagerBaseBinding. mapBindings
 * collects ten slots from VIEW_IDS, and the private constructor casts eight of them into the base
 * constructor's parameter order, clears the root's tag, registers itself on the root and schedules
 * a first pass. The layout has no variables, so executeBindings only resets dirtyFlags, which
 * hasPendingBindings reads under the same lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ems.mybox.R;

public final class PagedInfoBinding extends BottomPagerBaseBinding {

public static final SparseIntArray VIEW_IDS;
static {
    // Nine ids take slots 1 to 9; for example R.id.prev maps to 6, so bindings[6] becomes
    // prevButton.
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.back, 1);
    VIEW_IDS.put(R.id.nestedScrollView, 2);
    VIEW_IDS.put(R.id.infoTextView, 3);
    VIEW_IDS.put(R.id.recyclerView, 4);
    VIEW_IDS.put(R.id.bottomButtonsLL, 5);
    VIEW_IDS.put(R.id.prev, 6);
    VIEW_IDS.put(R.id.pageNumberTextView, 7);
    VIEW_IDS.put(R.id.next, 8);
    VIEW_IDS.put(R.id.actionButton, 9);
}

public long dirtyFlags = -1L;

public PagedInfoBinding(final DataBindingComponent bindingComponent, final View root) {
    // Size 10 holds the root in slot 0 plus the nine mapped slots.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10,null, VIEW_IDS));
}
private PagedInfoBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    // Arguments follow the base constructor, not slot order. Slot 8 (R.id.next) goes fifth and
    // becomes nextButton, and slot 7 goes sixth and becomes pageNumberText. The view in slot 1 is
    // not passed.
    super(bindingComponent, root, (android.widget.LinearLayout) bindings[5],
    (androidx.appcompat.widget.AppCompatButton) bindings[9],
    (android.widget.TextView) bindings[3], (androidx.core.widget.NestedScrollView)bindings[2],
    (androidx.appcompat.widget.AppCompatButton) bindings[8], (TextView) bindings[7],
    (androidx.appcompat.widget.AppCompatButton) bindings[6],
    (androidx.recyclerview.widget.RecyclerView) bindings[4] );
    ((android.widget.LinearLayout)bindings[0]).setTag(null);
    // Lets the library find this binding from the root view.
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
            // 0x1 marks everything dirty until the scheduled pass clears it.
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
