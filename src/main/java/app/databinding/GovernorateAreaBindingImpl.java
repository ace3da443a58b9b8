/*
 * Creates a GovernorateAreaBinding from a view tree. mapBindings fills a six-slot array in which
 * VIEW_IDS assigns the five id-matched views to slots 1 to 5, and slot 0 holds the
 * ConstraintLayout handed on as rootLayout. After storing itself on the root view, the constructor
 * calls invalidateAll, which sets dirtyFlags to 1 and requests a rebind. executeBindings later
 * sets it to 0, and hasPendingBindings reports whether it is nonzero.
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
public final class GovernorateAreaBindingImpl extends GovernorateAreaBinding {

  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.back, 1);
    VIEW_IDS.put(R.id.governerate, 2);
    VIEW_IDS.put(R.id.governerateSpacing, 3);
    VIEW_IDS.put(R.id.area, 4);
    VIEW_IDS.put(R.id.submit_button, 5);
  }

  public long dirtyFlags = -1;

  public GovernorateAreaBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
  }

  // Receives the views found in the layout, indexed as in VIEW_IDS.
  private GovernorateAreaBindingImpl(DataBindingComponent bindingComponent, View root,
      @NonNull Object[] bindings) {
    // Order follows the base constructor: area spinner (slot 4), back (1), submit (5), governorate
    // spinner (2), spacing (3), root layout (0). Each cast must match the view class in the
    // layout, or construction throws ClassCastException.
    super(bindingComponent, root, (android.widget.Spinner) bindings[4], (android.widget.ImageView) bindings[1], (androidx.appcompat.widget.AppCompatButton) bindings[5], (android.widget.Spinner) bindings[2], (android.widget.Space) bindings[3], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
    rootLayout.setTag(null);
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
    // The flag is set under the lock, but requestRebind() runs after the lock is released, so the monitor is
    // not held during that call.
    synchronized(this) {
      dirtyFlags = 1L;
      }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Every variable id is accepted by returning true, and the value is not kept; executeBindings
    // reads none.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
