/*
 * Client proxy for MapFragmentDelegate. Each method writes its arguments into the parcel from s()
 * and sends it with a fixed number. It uses u0 when nothing is read back and l when a reply parcel
 * is read. The lifecycle methods carry no arguments, so that number is all that tells them apart;
 * for example, onResume sends 7 and onPause sends 8. The order of lifecycle calls is left to the
 * caller.
 */
package maps.internal.delegates;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;

public final class MapFragmentDelegateProxy extends j5.a_2 implements MapFragmentDelegate {
  @Override // maps.internal.delegates.MapFragmentDelegate
  public final void initialize(y4.b_2 wrapper, GoogleMapOptions options, Bundle bundle) throws RemoteException {
    Parcel data = s();
    // Arguments are written in the order wrapper, options, bundle. A Parcel is read back
    // sequentially, so reordering these lines changes what the receiver reads for each one.
    j5.c_2.c(data, wrapper);
    j5.c_2.b(data, options);
    j5.c_2.b(data, bundle);
    u0(2, data);
  }

  @Override // maps.internal.delegates.MapFragmentDelegate
  public final void onResume() throws RemoteException {
    u0(7, s());
  }

  @Override // maps.internal.delegates.MapFragmentDelegate
  public final void onDestroy() throws RemoteException {
    u0(16, s());
  }

  @Override // maps.internal.delegates.MapFragmentDelegate
  public final void getState(Bundle bundle) throws RemoteException {
    Parcel data = s();
    j5.c_2.b(data, bundle);
    // l is used here, rather than u0, because a reply parcel is read.
    Parcel reply = l(10, data);
    // A leading 0 means no state follows, and the caller's bundle is left untouched. Any other
    // value means bundle contents follow and are read into the given bundle.
    if (reply.readInt() != 0) {
      bundle.readFromParcel(reply);
    }
    // The reply is recycled on both branches, after any read.
    reply.recycle();
  }

  @Override // maps.internal.delegates.MapFragmentDelegate
  public final void onPause() throws RemoteException {
    u0(8, s());
  }

  @Override // maps.internal.delegates.MapFragmentDelegate
  public final void onSaveInstanceState(Bundle bundle) throws RemoteException {
    Parcel data = s();
    j5.c_2.b(data, bundle);
    u0(3, data);
  }

  @Override // maps.internal.delegates.MapFragmentDelegate
  public final void onStart() throws RemoteException {
    u0(5, s());
  }

  @Override // maps.internal.delegates.MapFragmentDelegate
  public final y4.b_2 onCreateView(y4.b_2 wrapper, y4.b_2 wrapper2, Bundle bundle) throws RemoteException {
    Parcel data = s();
    j5.c_2.c(data, wrapper);
    j5.c_2.c(data, wrapper2);
    j5.c_2.b(data, bundle);
    // Two wrappers and then the bundle go out. The binder in the reply becomes the returned
    // y4.b_2, and the reply is recycled before returning.
    Parcel reply = l(4, data);
    y4.b_2 result = y4.b_2.a_2.s(reply.readStrongBinder());
    reply.recycle();
    return result;
  }

  @Override // maps.internal.delegates.MapFragmentDelegate
  public final void onLowMemory() throws RemoteException {
    u0(9, s());
  }

  @Override // maps.internal.delegates.MapFragmentDelegate
  public final void onStop() throws RemoteException {
    u0(6, s());
  }

  @Override // maps.internal.delegates.MapFragmentDelegate
  public final void onDestroyView() throws RemoteException {
    u0(15, s());
  }

  @Override // maps.internal.delegates.MapFragmentDelegate
  public final void getMapAsync(OnMapReadyCallback onMapReadyCallback) throws RemoteException {
    Parcel data = s();
    // The callback object itself is written into the parcel; OnMapReadyCallbackStub is the
    // receiving end of such callbacks.
    j5.c_2.c(data, onMapReadyCallback);
    u0(12, data);
  }

  /**
   * The descriptor string names IMapFragmentDelegate and is passed to the superclass along with
   * the binder.
   */
  public MapFragmentDelegateProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.maps.internal.IMapFragmentDelegate");
  }
}
