/*
 * Declares remote conversions in both directions between a screen point, passed as a y4.b_2
 * handle, and a LatLng.
 */
package maps.internal.delegates;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

public interface ProjectionDelegate extends IInterface {
   LatLng fromScreenLocation(y4.b_2 point) throws RemoteException;

   y4.b_2 toScreenLocation(LatLng latLng) throws RemoteException;
}
