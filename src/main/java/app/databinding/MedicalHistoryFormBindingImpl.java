/*
 * Concrete binding for the medical form. Fourteen ids map to slots 1 through 14, and one pass over
 * the inflated tree fills a fifteen-slot array. The constructor routes twelve of those slots into
 * the parent's fields and casts the back arrow and title locally. Rebinding uses one dirty flag,
 * set by invalidateAll and cleared by executeBindings, and nothing is written to views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.ems.mybox.R;

public final class MedicalHistoryFormBindingImpl extends MedicalHistoryFormBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.back, 1);
        // Raw id value mapped to slot 2, which the constructor casts to the title TextView.
        VIEW_IDS.put(2131362721, 2);
        VIEW_IDS.put(R.id.recyclerViewMedicalHistory, 3);
        VIEW_IDS.put(R.id.editTextMedication, 4);
        VIEW_IDS.put(R.id.editTextSurgery, 5);
        VIEW_IDS.put(R.id.editTextAllergy, 6);
        VIEW_IDS.put(R.id.editTextDislikes, 7);
        // Slot 8 feeds checkBoxPregnant; the lookup uses this id spelling, not the field name.
        VIEW_IDS.put(R.id.checkBoxPregnent, 8);
        VIEW_IDS.put(R.id.pregnancyMonth, 9);
        VIEW_IDS.put(R.id.recyclerViewWomenHealth, 10);
        VIEW_IDS.put(R.id.recyclerViewMedicalHistoryRole, 11);
        VIEW_IDS.put(R.id.editTextOthers, 12);
        // Slot 13 becomes clickOverlay, passed up as a plain View.
        VIEW_IDS.put(R.id.click_overlay_in_fragment, 13);
        VIEW_IDS.put(R.id.continueButton, 14);
    }

    public long dirtyFlags = -1L;


    public MedicalHistoryFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Fifteen slots cover the root at 0 and indexes up to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, VIEW_IDS));
    }

    private MedicalHistoryFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // EditText slots are matched by position: 6 allergy, 7 dislikes, 4 medication, 12 others,
        // 5 surgery and 9 pregnancy month. Since all share a type, a reordered argument would
        // compile and bind the wrong field.
        super(bindingComponent, root, (AppCompatCheckBox) bindings[8], (View) bindings[13],
                (AppCompatButton) bindings[14], (EditText) bindings[6], (EditText) bindings[7], (EditText) bindings[4],
                (EditText) bindings[12], (EditText) bindings[5], (EditText) bindings[9], (RecyclerView) bindings[3],
                (RecyclerView) bindings[11], (RecyclerView) bindings[10]);
        // Back arrow and title are cast here only; neither has a field, so they are not reachable
        // through the binding.
        ImageView back = (ImageView) bindings[1];
        TextView medical_history_title = (TextView) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        // Registers this binding on the root view under the library's dataBinding key.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clears the flag; there are no expressions to evaluate.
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
        // Returns true for any id without keeping the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
