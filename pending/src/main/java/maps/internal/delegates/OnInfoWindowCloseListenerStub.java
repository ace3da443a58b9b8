/*
 * Receiving end of info-window close calls. Code 1 reads the marker binder and requires both it
 * and the n5.k_2 subclass's callback, cast to EncodingConverter, to be non-null. It then writes an
 * empty success reply, and any other code returns false.
 */
package maps.internal.delegates;

import android.os.Parcel;
import android.os.RemoteException;

import com.ems.mybox.fragments.AddressMapFragment;

import java.util.Objects;

import app.listeners2.EncodingConverter;

public abstract class OnInfoWindowCloseListenerStub extends j5.b_2 implements OnInfoWindowCloseListener {
  public OnInfoWindowCloseListenerStub() {
    super("com.google.android.gms.maps.internal.IOnInfoWindowCloseListener");
  }

  @Override
  public final boolean l(int code, Parcel data, Parcel reply) throws RemoteException {
    if (code != 1) {
      return false;
    }
    j5.i_2 markerDelegate = j5.h_2.s(data.readStrongBinder());
    n5.a_2.d_2 infoWindowCloseCallback = ((n5.k_2) this).a;
    // A null marker throws NullPointerException with the message "null reference" before any reply
    // is written.
    Objects.requireNonNull(markerDelegate, "null reference");
    Objects.requireNonNull((EncodingConverter) infoWindowCloseCallback);
    int i = AddressMapFragment.ZERO;
    reply.writeNoException();
    return true;
  }
}
