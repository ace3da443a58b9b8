/*
 * Declares the remote map interface that the fragment code works through. It has setters that
 * register listener objects, the info window adapter and the location source, and getters for UI
 * settings, projection and camera position. It also has commands such as clear, stopAnimation and
 * setPadding. Each call crosses a binder and can throw RemoteException, and OnMapReadyCallbackStub
 * builds instances of it from the binder it receives.
 */
package maps.internal.delegates;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;

public interface GoogleMapDelegate extends IInterface {
   /**
    * Padding values are given in the order left, top, right, bottom.
    */
   void setPadding(int left, int top, int right, int bottom) throws RemoteException;

   void setLocationSource(y4.b_2 wrapper) throws RemoteException;

   void stopAnimation() throws RemoteException;

   void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) throws RemoteException;

   /**
    * The camera-idle listener is typed as BannerAdapter, which is the interface
    * OnCameraIdleListenerStub implements.
    */
   void setOnCameraIdleListener(BannerAdapter listener) throws RemoteException;

   UiSettingsDelegate getUiSettings() throws RemoteException;

   void setOnMarkerClickListener(OnMarkerClickListener listener) throws RemoteException;

   void setOnInfoWindowLongClickListener(OnInfoWindowLongClickListener listener) throws RemoteException;

   j5.i_2 getInfoWindow(p5.b_2 marker) throws RemoteException;

   void setOnInfoWindowCloseListener(OnInfoWindowCloseListener listener) throws RemoteException;

   void setInfoWindowAdapter(InfoWindowAdapterDelegate adapter) throws RemoteException;

   void setOnPoiClickListener(OnPoiClickListener listener) throws RemoteException;

   void setOnMapClickListener(OnMapClickListener listener) throws RemoteException;

   void setInfoWindowAdapterWrapper(y4.b_2 wrapper) throws RemoteException;

   void clear() throws RemoteException;

   ProjectionDelegate getProjection() throws RemoteException;

   CameraPosition getCameraPosition() throws RemoteException;
}
