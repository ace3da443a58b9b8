/*
 * Binds an item layout through SingleLayoutBinding and holds no variables. The constructor maps
 * two ids plus the root into a 3-slot array. It then clears the root's tag through the inherited
 * field, stores this binding on the root and schedules the first bind. The flag methods share
 * mDirtyFlags under the object lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

/**
 * Only the root LinearLayout in slot 0 reaches the superclass, as containerLayout.
 */
public final class ImageTextItemBinding extends SingleLayoutBinding {
  /**
   * Nonzero from construction, so hasPendingBindings is true until a bind clears it.
   */
  public long mDirtyFlags = -1;

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362481,1);
    sViewsWithIds.put(2131363020,2);
  }

  public ImageTextItemBinding(DataBindingComponent bindingComponent, View root) {
    // 3 slots: the root at index 0 and the two mapped ids at 1 and 2.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ImageTextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        ,(LinearLayout) bindings[0]
        );
    // containerLayout is the same object as slot 0, so this clears the root layout's tag through
    // the superclass field.
    containerLayout.setTag(null);
    // R here is the data-binding library's resource class, so this is the same dataBinding tag key
    // the other bindings use.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Requests a deferred bind instead of binding at once.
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
      // Clearing is the entire bind, as this layout has no expressions.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Reports success for any variable id without storing the value.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
