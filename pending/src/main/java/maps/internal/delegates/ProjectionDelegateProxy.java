/*
 * Client proxy for ProjectionDelegate. fromScreenLocation sends the point handle with the number 1
 * and reads a LatLng out of the reply. toScreenLocation sends the LatLng with the number 2 and
 * rebuilds a y4.b_2 from the returned binder.
 */
package maps.internal.delegates;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

public final class ProjectionDelegateProxy extends j5.a_2 implements ProjectionDelegate {
  public ProjectionDelegateProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.maps.internal.IProjectionDelegate");
  }

  @Override
  public final LatLng fromScreenLocation(y4.b_2 objectWrapperHandle) throws RemoteException {
    Parcel data = s();
    j5.c_2.c(data, objectWrapperHandle);
    Parcel reply = l(1, data);
    LatLng latLng = j5.c_2.a(reply, LatLng.CREATOR);
    // The reply is recycled only after the LatLng has been read from it.
    reply.recycle();
    return latLng;
  }

  @Override
  public final y4.b_2 toScreenLocation(LatLng latLng) throws RemoteException {
    Parcel data = s();
    j5.c_2.b(data, latLng);
    Parcel reply = l(2, data);
    // The binder is read before the reply is recycled, as the result depends on it.
    y4.b_2 result = y4.b_2.a_2.s(reply.readStrongBinder());
    reply.recycle();
    return result;
  }
}
