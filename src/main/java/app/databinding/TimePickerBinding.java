/*
 * Binds the time-picker layout to TimePickerBaseBinding's fields. mapBindings fills a 15-slot
 * array from VIEW_IDS, and the private constructor casts fourteen of those slots, all except slot
 * 0, into the base constructor's parameter order. It then clears the root's tag, registers itself
 * on the root and schedules a first pass, which dirtyFlags tracks under a lock on this.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ems.mybox.R;

import studio.clapp.wheelpicker.WheelPicker;

public final class TimePickerBinding extends TimePickerBaseBinding  {

public static final SparseIntArray VIEW_IDS;
static {
    // Fourteen ids take slots 1 to 14; for example R.id.hourPicker maps to 10, and bindings[10] is
    // cast to WheelPicker and becomes hourPicker.
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.nestedScrollView, 1);
    VIEW_IDS.put(R.id.close, 2);
    VIEW_IDS.put(R.id.laterContent, 3);
    VIEW_IDS.put(R.id.dateLL, 4);
    // This entry uses a literal resource id instead of an R constant. The lookup matches it only
    // if it equals the id of a view in the inflated layout, and the resulting slot 5 becomes
    // timeIcon.
    VIEW_IDS.put(2131363082, 5);
    VIEW_IDS.put(R.id.recyclerView, 6);
    // Also a literal id; slot 7 becomes dateIcon.
    VIEW_IDS.put(2131362164, 7);
    VIEW_IDS.put(R.id.timeLL, 8);
    VIEW_IDS.put(R.id.selectTimeOn, 9);
    VIEW_IDS.put(R.id.hourPicker, 10);
    VIEW_IDS.put(R.id.minutePicker, 11);
    VIEW_IDS.put(R.id.amPmPicker, 12);
    VIEW_IDS.put(R.id.okSpace, 13);
    VIEW_IDS.put(R.id.ok, 14);
}


public long dirtyFlags = -1L;

public TimePickerBinding(final DataBindingComponent bindingComponent, final View root) {
    // Size 15 holds the root in slot 0 plus the fourteen mapped slots.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, VIEW_IDS));
}
private TimePickerBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    // Arguments follow the base constructor, not slot order: slot 12 (R.id.amPmPicker) goes first
    // and slot 5 last.
    super(bindingComponent, root, (WheelPicker) bindings[12], (ImageView) bindings[2],
     (android.widget.LinearLayout) bindings[4], (ImageView) bindings[7],
    (WheelPicker) bindings[10], (android.widget.LinearLayout) bindings[3],
    (WheelPicker) bindings[11],
    (androidx.core.widget.NestedScrollView) bindings[1],
    (TextView) bindings[14], (android.widget.Space) bindings[13],
    (androidx.recyclerview.widget.RecyclerView) bindings[6],
    (TextView) bindings[9], (android.widget.LinearLayout) bindings[8], (ImageView) bindings[5]);
    ((android.widget.FrameLayout)bindings[0] ).setTag(null);
    // Lets the library find this binding from the root view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Sets the flags to 0x1 and requests the first pass.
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
            dirtyFlags = 0x1L;
    }
    requestRebind();
}

@Override
public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // There are no variables in this layout; any id is reported as set and nothing is stored.
    return variableSet;
}

@Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
}
}
