/*
 * Binds a form layout's views into ProfileFormBinding2 and holds no variables of its own. The
 * constructor first maps the view tree into a 21-slot array through sViewsWithIds. It then casts
 * chosen slots into the superclass constructor, tags the root with this binding and calls
 * invalidateAll. The flag methods share mDirtyFlags under the object lock: invalidateAll sets it,
 * hasPendingBindings tests it and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ems.mybox.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class BodyMetricsFormBinding extends ProfileFormBinding2 {
  /**
   * Starts at -1, which is nonzero, so hasPendingBindings already reports true before the
   * constructor's invalidateAll sets it to 1.
   */
  public long mDirtyFlags = -1;

  /**
   * Maps a view id to its index in the bindings array; index 0 is kept for the layout root.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362481,1);
    sViewsWithIds.put(R.id.status_bar_dummy_spacing,2);
    sViewsWithIds.put(R.id.back,3);
    sViewsWithIds.put(R.id.nestedScrollView,4);
    sViewsWithIds.put(R.id.contentLL,5);
    sViewsWithIds.put(2131362721,6);
    sViewsWithIds.put(R.id.dobFL,7);
    sViewsWithIds.put(R.id.dobTIL,8);
    sViewsWithIds.put(R.id.dob,9);
    sViewsWithIds.put(R.id.weight,10);
    sViewsWithIds.put(R.id.height,11);
    sViewsWithIds.put(R.id.exercise,12);
    sViewsWithIds.put(R.id.goalWeight,13);
    sViewsWithIds.put(R.id.civilIDTIL,14);
    sViewsWithIds.put(R.id.civilIdEditText,15);
    sViewsWithIds.put(R.id.male,16);
    sViewsWithIds.put(R.id.female,17);
    sViewsWithIds.put(R.id.softKeyBoardSpacing,18);
    sViewsWithIds.put(R.id.continueButton,19);
    sViewsWithIds.put(R.id.status_bar_dummy_spacing2,20);
  }

  public BodyMetricsFormBinding(DataBindingComponent bindingComponent, View root) {
    // The count 21 is one more than the highest index in sViewsWithIds (20), so every mapped view
    // has a slot.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
  }

  private BodyMetricsFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order, and each cast throws at
    // construction if the layout has a different view type at that slot.
    super(bindingComponent, root
        ,(TextInputLayout) bindings[14]
        ,(TextInputEditText) bindings[15]
        ,(AppCompatButton) bindings[19]
        ,(TextInputEditText) bindings[9]
        ,(TextInputLayout) bindings[8]
        ,(TextInputEditText) bindings[12]
        ,(AppCompatCheckBox) bindings[17]
        ,(TextInputEditText) bindings[13]
        ,(TextInputEditText) bindings[11]
        ,(ImageView) bindings[1]
        ,(AppCompatCheckBox) bindings[16]
        ,(ScrollView) bindings[4]
        ,(TextView) bindings[6]
        ,(TextInputEditText) bindings[10]
        );
    ((FrameLayout) bindings[0]).setTag(null);
    // Clearing slot 0's tag just above, then storing this binding on the root, lets the library
    // find the binding from the view later.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Runs last, so the first bind is scheduled only after every field is assigned.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // requestRebind defers executeBindings instead of running it here.
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Clearing the flag is all a bind does, since there are no variables or expressions to
      // apply.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts any id and value, stores nothing and reports true.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no field change ever triggers a rebind.
    return false;
  }
}
