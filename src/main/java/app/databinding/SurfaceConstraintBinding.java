/*
 * Binds a ConstraintLayout-rooted layout whose only exposed view is a SurfaceView held by
 * SurfaceBinding. The constructor maps a 2-slot array and passes slot 1 up. It then clears the
 * root's tag, stores this binding on the root and schedules a bind. That bind does nothing beyond
 * clearing mDirtyFlags under the lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ems.mybox.R;

public final class SurfaceConstraintBinding extends SurfaceBinding {
  /**
   * -1 is nonzero, so the binding is pending from the start.
   */
  public long mDirtyFlags = -1;

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.surfaceView,1);
  }

  public SurfaceConstraintBinding(DataBindingComponent bindingComponent, View root) {
    // 2 slots: the root at 0 and surfaceView at 1.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private SurfaceConstraintBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The cast throws at construction if the view with id surfaceView is not a SurfaceView.
    super(bindingComponent, root
        ,(SurfaceView) bindings[1]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Schedules the first bind after the fields and tag are in place.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        // Both -1 and 1 count as pending.
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Only resets the flag, as nothing is bound to the SurfaceView.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Reports true for any id while keeping nothing.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
