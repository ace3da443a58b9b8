/*
 * Binds the info box layout. mapBindings fills a 5-slot array from VIEW_IDS, and the private
 * constructor casts every slot into the base fields, using the root in slot 0 as infoRoot. It then
 * clears the root's tag, registers itself on the root and schedules a first pass. dirtyFlags,
 * synchronized on this, tracks whether that pass is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ems.mybox.R;

public final class InfoBoxBinding extends InfoBoxBaseBinding  {

public static final SparseIntArray VIEW_IDS;
static {
    // Four ids take slots 1 to 4; for example R.id.infoClose maps to 3, and bindings[3] is cast to
    // ImageView and becomes closeButton.
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.infoBox, 1);
    VIEW_IDS.put(R.id.infoTitle, 2);
    VIEW_IDS.put(R.id.infoClose, 3);
    VIEW_IDS.put(R.id.infoText, 4);
}


public long dirtyFlags = -1L;

public InfoBoxBinding(final DataBindingComponent bindingComponent, final View root) {
    // Size 5 covers the root in slot 0 plus the four mapped slots.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
}
private InfoBoxBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    // Arguments follow the base constructor's order, not slot order, so the root from slot 0
    // arrives third as infoRoot.
    super(bindingComponent, root, (android.widget.LinearLayout)bindings[1],
    (ImageView) bindings[3], (android.widget.FrameLayout) bindings[0], (TextView) bindings[4],
    (TextView) bindings[2] );
    // infoRoot holds the root from slot 0, so this clears the tag the data binding layout left on
    // the root.
    infoRoot.setTag(null);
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
            dirtyFlags = 0x1L;
    }
    // 0x1 marks everything dirty, and requestRebind schedules the pass that clears it.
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
