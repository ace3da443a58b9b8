/*
 * Receives camera-idle notifications and records the map's current zoom on AddressMapFragment.
 * Code 1 is the only call handled. The handler takes a PlanReloadObserver from the n5.n_2
 * subclass, reads the fragment from its binding field and the map from its fragment field, then
 * asks the map for its camera position. It stores that position's h field in zoomLevel and writes
 * an empty success reply.
 */
package maps.internal.delegates;

import android.os.Parcel;
import android.os.RemoteException;

import com.ems.mybox.fragments.AddressMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import app.listeners2.PlanReloadObserver;

public abstract class OnCameraIdleListenerStub extends j5.b_2 implements BannerAdapter {
  public OnCameraIdleListenerStub() {
    super("com.google.android.gms.maps.internal.IOnCameraIdleListener");
  }

  @Override
  public final boolean l(int code, Parcel data, Parcel reply) throws RemoteException {
    if (code != 1) {
      return false;
    }
    n5.n_2 holder = (n5.n_2) this;
    PlanReloadObserver planReloadObserver = (PlanReloadObserver) holder.a;
    AddressMapFragment this$0 = (AddressMapFragment) planReloadObserver.binding;
    n5.a_2 googleMap = (n5.a_2) planReloadObserver.fragment;
    int i = AddressMapFragment.ZERO;
    db.i_2.f(this$0, "this$0");
    db.i_2.f(googleMap, "$googleMap");
    CameraPosition cameraPosition;
    try {
      cameraPosition = googleMap.a.getCameraPosition();
    } catch (RemoteException e) {
      // A RemoteException from the position query is rethrown unchecked as RuntimeRemoteException,
      // so in that case zoomLevel keeps its old value and no reply is written.
      throw new RuntimeRemoteException(e);
    }
    this$0.zoomLevel = cameraPosition.h;
    reply.writeNoException();
    return true;
  }
}
