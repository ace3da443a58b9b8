/*
 * Places a marker where a point of interest was tapped. Code 1 reads a p5.c_2 from the request and
 * takes the map and AddressMapFragment from the AuthCallbacks in the n5.m_2 subclass. It calls
 * markAt with the point's g field and true, the same call OnMapClickListenerStub makes for plain
 * map taps.
 */
package maps.internal.delegates;

import android.os.Parcel;
import android.os.RemoteException;

import com.ems.mybox.fragments.AddressMapFragment;
import com.google.android.gms.maps.model.LatLng;

import app.click.AuthCallbacks;

public abstract class OnPoiClickListenerStub extends j5.b_2 implements OnPoiClickListener {
  public OnPoiClickListenerStub() {
    super("com.google.android.gms.maps.internal.IOnPoiClickListener");
  }

  @Override
  public final boolean l(int code, Parcel data, Parcel reply) throws RemoteException {
    if (code != 1) {
      return false;
    }
    p5.c_2 pointOfInterest = j5.c_2.a(data, p5.c_2.CREATOR);
    AuthCallbacks authCallbacks = (AuthCallbacks) ((n5.m_2) this).a;
    n5.a_2 googleMap = (n5.a_2) authCallbacks.first;
    AddressMapFragment this$0 = (AddressMapFragment) authCallbacks.second;
    int i = AddressMapFragment.ZERO;
    db.i_2.f(googleMap, "$googleMap");
    db.i_2.f(this$0, "this$0");
    db.i_2.f(pointOfInterest, "it");
    // The position comes from field g, and it is passed to db.i_2.e under the name "it.latLng"
    // before markAt uses it.
    LatLng latLng = pointOfInterest.g;
    db.i_2.e(latLng, "it.latLng");
    this$0.markAt(googleMap, latLng, true);
    reply.writeNoException();
    return true;
  }
}
