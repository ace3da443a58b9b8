/*
 * Receives the ready map for a getMapAsync request. Code 1 reads a binder and turns it into a
 * GoogleMapDelegate. That delegate is wrapped in n5.a_2 and handed to the callback in field a of
 * the n5.f_2 subclass, and any other code returns false.
 */
package maps.internal.delegates;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class OnMapReadyCallbackStub extends j5.b_2 implements OnMapReadyCallback {
  public OnMapReadyCallbackStub() {
    super("com.google.android.gms.maps.internal.IOnMapReadyCallback");
  }

  @Override
  public final boolean l(int code, Parcel data, Parcel reply) throws RemoteException {
    if (code != 1) {
      return false;
    }
    IBinder binder = data.readStrongBinder();
    GoogleMapDelegate mapDelegate = null;
    // A null binder leaves the delegate null, and it is still wrapped and passed on.
    if (binder != null) {
      IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
      // An in-process object that implements GoogleMapDelegate is used directly; otherwise the
      // binder is given to a new ActionCallback.
      mapDelegate = localInterface instanceof GoogleMapDelegate ? (GoogleMapDelegate) localInterface : new ActionCallback(binder);
    }
    ((n5.f_2) this).a.a(new n5.a_2(mapDelegate));
    reply.writeNoException();
    return true;
  }
}
