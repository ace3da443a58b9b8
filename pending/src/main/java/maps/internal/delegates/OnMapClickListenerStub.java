/*
 * Turns a remote map tap into a marker placement on AddressMapFragment. Code 1 reads a LatLng and
 * takes the map and the fragment from the AuthCallbacks held by the n5.o_2 subclass. It passes
 * each value to db.i_2.f under a name, calls markAt with the map, the LatLng and true, then writes
 * an empty success reply.
 */
package maps.internal.delegates;

import android.os.Parcel;
import android.os.RemoteException;

import com.ems.mybox.fragments.AddressMapFragment;
import com.google.android.gms.maps.model.LatLng;

import app.click.AuthCallbacks;

public abstract class OnMapClickListenerStub extends j5.b_2 implements OnMapClickListener {
  public OnMapClickListenerStub() {
    super("com.google.android.gms.maps.internal.IOnMapClickListener");
  }

  @Override
  public final boolean l(int code, Parcel data, Parcel reply) throws RemoteException {
    if (code != 1) {
      return false;
    }
    // The LatLng is the only argument read from the request parcel.
    LatLng latLng = j5.c_2.a(data, LatLng.CREATOR);
    AuthCallbacks authCallbacks = (AuthCallbacks) ((n5.o_2) this).a;
    // first must hold the map and second the fragment, otherwise these casts throw
    // ClassCastException.
    n5.a_2 googleMap = (n5.a_2) authCallbacks.first;
    AddressMapFragment this$0 = (AddressMapFragment) authCallbacks.second;
    int i = AddressMapFragment.ZERO;
    db.i_2.f(googleMap, "$googleMap");
    db.i_2.f(this$0, "this$0");
    db.i_2.f(latLng, "it");
    this$0.markAt(googleMap, latLng, true);
    reply.writeNoException();
    return true;
  }
}
