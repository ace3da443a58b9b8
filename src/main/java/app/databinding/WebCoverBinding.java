/*
 * Binds a LinearLayout-rooted layout into WebViewBinding's cover FrameLayout and WebView fields.
 * The constructor maps ids into a 4-slot array and passes slot 3 (id cover) and slot 2 (id web) in
 * parameter order. It then tags the root with this binding and calls invalidateAll. The flag
 * methods share mDirtyFlags under the object lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ems.mybox.R;

public final class WebCoverBinding extends WebViewBinding {
  /**
   * Starts nonzero, so a bind is pending right after construction.
   */
  public long mDirtyFlags = -1;

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.back,1);
    sViewsWithIds.put(R.id.web,2);
    sViewsWithIds.put(R.id.cover,3);
  }

  public WebCoverBinding(DataBindingComponent bindingComponent, View root) {
    // 4 slots: the root plus back, web and cover at 1 to 3.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private WebCoverBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // cover is the first parameter, so slot 3 comes before slot 2.
    super(bindingComponent, root
        ,(FrameLayout) bindings[3]
        ,(WebView) bindings[2]
        );
    ((LinearLayout) bindings[0]).setTag(null);
    // Allows the library to find this binding from the root view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Leaves the actual bind to the library's scheduling.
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
      // Clearing the flag is the whole bind, since no values are set on the views.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields, so this never requests a rebind.
    return false;
  }
}
