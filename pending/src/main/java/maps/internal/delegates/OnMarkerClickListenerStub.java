/*
 * Answers remote marker-click calls. Code 1 reads the marker binder and requires both it and the
 * n5.d_2 subclass's callback, cast to BackendMetadataConverter, to be non-null. It then writes a
 * success reply followed by the int 1, so every handled click gets the result true. Any other code
 * returns false.
 */
package maps.internal.delegates;

import android.os.Parcel;
import android.os.RemoteException;

import com.ems.mybox.fragments.AddressMapFragment;

import java.util.Objects;

import app.listeners2.BackendMetadataConverter;

public abstract class OnMarkerClickListenerStub extends j5.b_2 implements OnMarkerClickListener {
  public OnMarkerClickListenerStub() {
    super("com.google.android.gms.maps.internal.IOnMarkerClickListener");
  }

  @Override
  public final boolean l(int code, Parcel data, Parcel reply) throws RemoteException {
    if (code != 1) {
      return false;
    }
    j5.i_2 markerDelegate = j5.h_2.s(data.readStrongBinder());
    n5.a_2.g_2 markerClickCallback = ((n5.d_2) this).a;
    // A null marker throws NullPointerException before anything is written to the reply.
    Objects.requireNonNull(markerDelegate, "null reference");
    Objects.requireNonNull((BackendMetadataConverter) markerClickCallback);
    int i = AddressMapFragment.ZERO;
    reply.writeNoException();
    int ignored = j5.c_2.a;
    // boolean result: true
    reply.writeInt(1);
    return true;
  }
}
