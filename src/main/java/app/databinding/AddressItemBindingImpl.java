/*
 * Builds an AddressItemBinding from an inflated row. mapBindings collects a five-slot array in
 * which VIEW_IDS places the four id-matched views in slots 1 to 4, and slot 0 is cast to the
 * ConstraintLayout. The private constructor reorders those slots into the base constructor's
 * parameter order. dirtyFlags, guarded by the instance monitor, tracks whether a rebind is
 * pending; executeBindings only clears it, since setVariable keeps nothing and onFieldChange
 * reports no change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ems.mybox.R;

@SuppressWarnings({"all", "removal"})
public final class AddressItemBindingImpl extends AddressItemBinding {

  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.label, 1);
    VIEW_IDS.put(R.id.delete, 2);
    VIEW_IDS.put(R.id.edit, 3);
    VIEW_IDS.put(R.id.addressFull, 4);
  }

  // -1 sets every bit, so hasPendingBindings() reports pending work from construction until executeBindings() clears it.
  public long dirtyFlags = -1;

  public AddressItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
  }

  // Receives the views found in the layout, indexed as in VIEW_IDS.
  private AddressItemBindingImpl(DataBindingComponent bindingComponent, View root,
      @NonNull Object[] bindings) {
    // Slots are out of numeric order because the base constructor takes addressFull, deleteButton,
    // editButton, label. That gives slot 4 (addressFull), 2 (delete), 3 (edit), then 1 (label). A
    // changed VIEW_IDS entry must be matched here, or a cast fails or the wrong view lands in a
    // field.
    super(bindingComponent, root, (android.widget.TextView) bindings[4], (android.widget.ImageView) bindings[2], (android.widget.ImageView) bindings[3], (android.widget.TextView) bindings[1]);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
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
      dirtyFlags = 1L;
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
