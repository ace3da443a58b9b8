/*
 * Abstract holder for one SurfaceView set once in the constructor, with 0 observable fields
 * declared to the base class.
 */
package app.databinding;

import android.view.SurfaceView;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SurfaceBinding extends ViewDataBinding {
  public final SurfaceView surfaceView;

  public SurfaceBinding(Object _bindingComponent, View _root,
      SurfaceView surfaceView) {
    super(_bindingComponent, _root, 0);
    this.surfaceView = surfaceView;
  }
}
