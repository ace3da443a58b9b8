/*
 * Receiving end of info-window long-click calls. Code 1 reads the marker binder and requires both
 * it and the n5.j_2 subclass's callback, cast to CursorMapper, to be non-null. It then writes an
 * empty success reply, and any other code returns false.
 */
package maps.internal.delegates;

import android.os.Parcel;
import android.os.RemoteException;

import com.ems.mybox.fragments.AddressMapFragment;

import java.util.Objects;

import app.support.CursorMapper;

public abstract class OnInfoWindowLongClickListenerStub extends j5.b_2 implements OnInfoWindowLongClickListener {
  public OnInfoWindowLongClickListenerStub() {
    super("com.google.android.gms.maps.internal.IOnInfoWindowLongClickListener");
  }

  @Override
  public final boolean l(int code, Parcel data, Parcel reply) throws RemoteException {
    if (code != 1) {
      return false;
    }
    j5.i_2 markerDelegate = j5.h_2.s(data.readStrongBinder());
    n5.a_2.e_2 readerCallback = ((n5.j_2) this).a;
    // A null marker throws NullPointerException with the message "null reference" before any reply
    // is written.
    Objects.requireNonNull(markerDelegate, "null reference");
    Objects.requireNonNull((CursorMapper) readerCallback);
    int i = AddressMapFragment.ZERO;
    reply.writeNoException();
    return true;
  }
}
