/*
 * Declares the remote entry point that supplies the camera-update factory, map fragment delegates
 * and a j5.f_2. It also offers context setup, an initialize call taking a wrapper and an int, and
 * an API version query.
 */
package maps.internal.delegates;

import android.os.IInterface;
import android.os.RemoteException;

public interface MapFactoryDelegate extends IInterface {
   CameraUpdateFactoryDelegate getCameraUpdateFactoryDelegate() throws RemoteException;

   void setContext(y4.b_2 wrapper) throws RemoteException;

   void initialize(y4.b_2 wrapper, int value) throws RemoteException;

   MapFragmentDelegate getMapFragmentDelegate(y4.b_2 wrapper) throws RemoteException;

   int getApiVersion() throws RemoteException;

   j5.f_2 getBitmapDescriptorFactory() throws RemoteException;
}
