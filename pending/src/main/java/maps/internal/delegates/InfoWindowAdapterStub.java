/*
 * Receiving side of the remote info-window adapter. Incoming calls arrive in l, which reads a
 * marker binder, wraps it in p5.a_2 and passes it to the object in field a of the n5.l_2 subclass.
 * It then writes a y4.d_2 wrapper into the reply.
 */
package maps.internal.delegates;

import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;

public abstract class InfoWindowAdapterStub extends j5.b_2 implements InfoWindowAdapterDelegate {
  public InfoWindowAdapterStub() {
    super("com.google.android.gms.maps.internal.IInfoWindowAdapter");
  }

  @Override
  public final boolean l(int code, Parcel data, Parcel reply) throws RemoteException {
    View infoWindow;
    j5.i_2 wrapper;
    y4.d_2 wrapperResult;
    // Code 1 replies with the view the callback returns. Code 2 calls the callback's second method
    // and always replies with a wrapper around null. Any other code returns false, which means the
    // call was not handled.
    switch (code) {
      case 1:
        wrapper = j5.h_2.s(data.readStrongBinder());
        // The cast assumes the concrete instance is an n5.l_2; any other subclass fails here with
        // ClassCastException.
        infoWindow = ((n5.l_2) this).a.a(new p5.a_2(wrapper));
        wrapperResult = new y4.d_2(infoWindow);
        reply.writeNoException();
        j5.c_2.c(reply, wrapperResult);
        return true;

      case 2:
        wrapper = j5.h_2.s(data.readStrongBinder());
        ((n5.l_2) this).a.b(new p5.a_2(wrapper));
        wrapperResult = new y4.d_2(null);
        reply.writeNoException();
        j5.c_2.c(reply, wrapperResult);
        return true;

      default:
        return false;
    }
  }
}
