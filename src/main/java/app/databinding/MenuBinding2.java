/*
 * Binds a layout into MenuContainerBinding's single containerLayout field, which is taken from the
 * view with id containerLL in slot 2. The constructor maps a 3-slot array and clears the root's
 * tag. It then stores this binding on the root and schedules a bind that only clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ems.mybox.R;

public final class MenuBinding2 extends MenuContainerBinding {
  /**
   * -1 is nonzero, so a bind is pending from construction.
   */
  public long mDirtyFlags = -1;

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.menu,1);
    sViewsWithIds.put(R.id.containerLL,2);
  }

  public MenuBinding2(DataBindingComponent bindingComponent, View root) {
    // 3 slots: root at 0, menu at 1, containerLL at 2.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private MenuBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2, not the root in slot 0, becomes containerLayout.
    super(bindingComponent, root
        ,(LinearLayout) bindings[2]
        );
    ((LinearLayout) bindings[0]).setTag(null);
    // Records this binding on the root view for later retrieval.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Defers the bind to the library instead of running executeBindings here.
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
      // After this, hasPendingBindings returns false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Every id is reported as set, and the value is dropped.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
