/*
 * Builds the calculator form binding from an already inflated view tree. The public constructor
 * collects views by id into an array, and the private one hands seven of them to
 * CalculatorBaseBinding, registers the binding on the root and marks it dirty. Nothing is bound,
 * so the dirty flag only moves between 1 after invalidateAll and 0 after executeBindings, and
 * hasPendingBindings reports which it is.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;

import com.ems.mybox.R;

public final class CalculatorScreenBinding extends CalculatorBaseBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is not listed here
     * and holds the root LinearLayout.
     */
    public static final SparseIntArray sViewIds;
    /**
     * Guarded by synchronized(this); the code writes only -1, 0 and 1, and the -1 is replaced
     * before the constructor returns.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIds = sparseIntArray;
        sparseIntArray.put(R.id.menu, 1);
        sViewIds.put(R.id.male, 2);
        sViewIds.put(R.id.female, 3);
        sViewIds.put(R.id.weight, 4);
        sViewIds.put(R.id.height, 5);
        sViewIds.put(R.id.age, 6);
        sViewIds.put(R.id.spinner, 7);
        sViewIds.put(R.id.calculate, 8);
    }

    public CalculatorScreenBinding(DataBindingComponent component, View root) {
        // Nine slots: slot 0 plus the eight ids in sViewIds. For example, R.id.age lands in
        // bindings[6], which becomes ageEditText.
        this(component, root, mapBindings(component, root, 9, null, sViewIds));
    }

    private CalculatorScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (EditText) bindings[6], (AppCompatButton) bindings[8], (AppCompatCheckBox) bindings[3], (EditText) bindings[5], (AppCompatCheckBox) bindings[2], (Spinner) bindings[7], (EditText) bindings[4]);
        // invalidateAll() below overwrites this with 1.
        this.dirtyFlags = -1L;
        // View that no field keeps; the cast still checks its type.
        ImageView menuButton = (ImageView) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this object later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the flag to 1 and asks for the first executeBindings.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole binding step, since there are no expressions to
            // evaluate.
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending, and 1 is the only bit this class sets.
            this.dirtyFlags = 1L;
        }
        // Asks the library to run executeBindings later instead of running it now.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or invalidateAll until the next executeBindings.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing and returns true for every id and value, null included.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a field change never leads to a rebind.
        return false;
    }
}
