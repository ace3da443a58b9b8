/*
 * Declares the remote side of a map fragment. It covers lifecycle callbacks named after the
 * fragment ones, state saving and restoring through Bundles, and creation of the view as a y4.b_2
 * handle. The map itself is delivered asynchronously to an OnMapReadyCallback, and
 * MapFragmentDelegateProxy implements this interface over a binder.
 */
package maps.internal.delegates;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;

public interface MapFragmentDelegate extends IInterface {
  void getMapAsync(OnMapReadyCallback onMapReadyCallback) throws RemoteException;

  /**
   * getState fills the caller's Bundle in place rather than returning a new one.
   */
  void getState(Bundle bundle) throws RemoteException;

  void initialize(y4.b_2 objectWrapperHandle, GoogleMapOptions googleMapOptions, Bundle bundle) throws RemoteException;

  y4.b_2 onCreateView(y4.b_2 objectWrapperHandle, y4.b_2 objectWrapperHandle2, Bundle bundle) throws RemoteException;

  void onDestroy() throws RemoteException;

  void onDestroyView() throws RemoteException;

  void onLowMemory() throws RemoteException;

  void onPause() throws RemoteException;

  void onResume() throws RemoteException;

  void onSaveInstanceState(Bundle bundle) throws RemoteException;

  void onStart() throws RemoteException;

  void onStop() throws RemoteException;
}
