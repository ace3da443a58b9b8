/*
 * Client-side proxy for CameraUpdateFactoryDelegate that forwards newCameraPosition over an
 * IBinder. It writes the CameraPosition into the parcel from s(), sends it with the number 7, and
 * rebuilds a y4.b_2 from the binder in the reply.
 */
package maps.internal.delegates;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdateFactoryDelegateProxy extends j5.a_2 implements CameraUpdateFactoryDelegate {
  public CameraUpdateFactoryDelegateProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
  }

  @Override
  public final y4.b_2 newCameraPosition(CameraPosition cameraPosition) throws RemoteException {
    Parcel data = s();
    j5.c_2.b(data, cameraPosition);
    Parcel reply = l(7, data);
    y4.b_2 result = y4.b_2.a_2.s(reply.readStrongBinder());
    // The reply is recycled only after the binder has been read out of it.
    reply.recycle();
    return result;
  }
}
