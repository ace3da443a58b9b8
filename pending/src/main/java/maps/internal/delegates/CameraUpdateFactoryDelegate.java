/*
 * Declares a remote interface whose one call turns a CameraPosition into a y4.b_2 handle.
 */
package maps.internal.delegates;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;

public interface CameraUpdateFactoryDelegate extends IInterface {
   y4.b_2 newCameraPosition(CameraPosition cameraPosition) throws RemoteException;
}
