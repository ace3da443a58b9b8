/*
 * Binds a merged layout that inflates to several root views and exposes a LinearLayout and the
 * ImageView with id languageImage through ImageContainerBinding. mapRootBindings scans all roots
 * into a 2-slot array. roots[0] serves as the base root, and every root is tagged with this
 * binding so it can be found from any of them. The flag methods share mDirtyFlags under the lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ems.mybox.R;

public final class LanguageImageBinding extends ImageContainerBinding {
  public long mDirtyFlags = -1;

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.languageImage,1);
  }

  public LanguageImageBinding(DataBindingComponent bindingComponent, View[] roots) {
    // mapRootBindings is static so it can run before the superclass constructor is entered.
    this(bindingComponent, roots, mapRootBindings(bindingComponent, roots));
  }

  private LanguageImageBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
    // Slot 0 is cast to the LinearLayout and slot 1 to the ImageView; an empty roots array fails
    // here at roots[0].
    super(bindingComponent, roots[0]
        ,(LinearLayout) bindings[0]
        ,(ImageView) bindings[1]
        );
    rootLayout.setTag(null);
    // Each root, not only the first, carries the binding, so a lookup from any of them returns
    // this object.
    for (View root : roots) {
      root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }
    // Schedules the first bind once all fields and tags are set.
    invalidateAll();
  }

  // Collects the bound views of every root view of the merged layout into one array.
  private static Object[] mapRootBindings(DataBindingComponent bindingComponent, View[] roots) {
    SparseIntArray viewsWithIds = sViewsWithIds;
    // Two slots: index 0 for the layout root and index 1 for languageImage.
    return ViewDataBinding.mapBindings(bindingComponent, roots, 2, null, viewsWithIds);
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
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // The bind only resets the flag; no values are pushed to views.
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
    return false;
  }
}
