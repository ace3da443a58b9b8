/*
 * Concrete binding for the language picker. Three ids map to slots 1 to 3, and the root fills slot
 * 0 and doubles as languageContainer. The rebind cycle is one dirty flag, set by invalidateAll and
 * cleared by executeBindings, with no view writes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;

import com.ems.mybox.R;

public final class LanguageSelectionBindingImpl extends LanguageSelectionBinding {

    /**
     * Only the English, Arabic and next views are keyed here; the container is not, because it is
     * the root.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.english, 1);
        VIEW_IDS.put(R.id.arabic, 2);
        VIEW_IDS.put(R.id.next, 3);
    }

    public long dirtyFlags = -1L;

    public LanguageSelectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus English, Arabic and next.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }


    private LanguageSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root view, so languageContainer and getRoot() are the same LinearLayout;
        // English comes from slot 1 and Arabic from slot 2.
        super(bindingComponent, root, (TextView) bindings[2], (LinearLayout) bindings[0], (TextView) bindings[1],
                (AppCompatButton) bindings[3]);
        // Clears the plain tag on the root, while the binding itself is stored next under a
        // separate key.
        this.languageContainer.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks the binding dirty and requests the first pass.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No bound expressions, so nothing is written to views.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is reported as set while nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
