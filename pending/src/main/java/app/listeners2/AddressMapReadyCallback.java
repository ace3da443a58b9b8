package app.listeners2;

import android.location.Location;
import android.os.RemoteException;

import app.click.AuthCallbacks;

import com.ems.mybox.R;
import com.ems.mybox.fragments.AddressMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import n5.c_2;
import n5.d_2;
import n5.i_2;
import n5.j_2;
import n5.k_2;
import n5.l_2;
import n5.m_2;
import n5.n_2;
import n5.o_2;

/**
 * Runs when the map is ready: stores it on the fragment, positions the camera when a location is
 * known, and registers the listeners.
 */
public final class AddressMapReadyCallback implements c_2 {
    public final AddressMapFragment fragment;

    public AddressMapReadyCallback(AddressMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(n5.a_2 map) {
        AddressMapFragment fragment = this.fragment;
        int zero = AddressMapFragment.ZERO;
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        // Stored first, so the fragment holds the map even if a later remote call throws.
        fragment.map = map;
        androidx.lifecycle.v_2 uiSettings = map.d();
        Objects.requireNonNull(uiSettings);
        // Checked RemoteException from the map is rethrown unchecked as RuntimeRemoteException,
        // here and in every call below.
        try {
            ((o5.e_2) uiSettings.h).P0();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        Location location = fragment.currentLocation;
        // Camera, marker and padding are set only when the current location is known; otherwise
        // only the listeners are registered.
        if (location != null) {
            LatLng latLng = fragment.markerPosition;
            // A saved marker position takes precedence over the current location as the camera
            // target.
            if (latLng == null) {
                latLng = new LatLng(location.getLatitude(), location.getLongitude());
            }
            map.e(n7.a_2.D(CameraPosition.x(latLng, fragment.zoomLevel)));
            fragment.cameraInitialized = true;
            LatLng latLng2 = fragment.markerPosition;
            // A marker is drawn only for a saved position, never for the bare current location.
            if (latLng2 != null) {
                fragment.markAt(map, latLng2, true);
            }
            // Three 16dp values and one 75sdp value, truncated from pixels to int, are passed in
            // this order.
            int dimension = (int) fragment.getResources().getDimension(R.dimen._16dp);
            int dimension2 = (int) fragment.getResources().getDimension(R.dimen._16dp);
            int dimension3 = (int) fragment.getResources().getDimension(R.dimen._16dp);
            int dimension4 = (int) fragment.getResources().getDimension(R.dimen._75sdp);

            try {
                map.a.g0(dimension, dimension2, dimension3, dimension4);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
            androidx.lifecycle.v_2 uiSettings2 = map.d();
            Objects.requireNonNull(uiSettings2);
            try {
                ((o5.e_2) uiSettings2.h).P0();
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
            // A failure of this call is printed and swallowed, unlike the others, which propagate.
            try {
                try {
                    map.a.P();
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Registered whether or not a location was known; a failing call stops the rest from being
        // registered.
        PlanReloadObserver cameraListener = new PlanReloadObserver(fragment, map);
        try {
            map.a.Y(new n_2(cameraListener));

            AuthCallbacks authCallbacks = new AuthCallbacks(map, fragment);
            try {
                map.a.z(new m_2(authCallbacks));

                AuthCallbacks authCallbacks2 = new AuthCallbacks(map, fragment);
                try {
                    map.a.Q(new o_2(authCallbacks2));
                    try {
                        map.a.S(new d_2());
                        try {
                            map.a.f0(new i_2());
                            try {
                                map.a.n1(new k_2());
                                try {
                                    map.a.c1(new j_2());
                                    ActionCallback actionCallback = new ActionCallback(fragment);
                                    try {
                                        map.a.l0(new l_2(actionCallback));
                                    } catch (RemoteException e) {
                                        throw new RuntimeRemoteException(e);
                                    }
                                } catch (RemoteException e) {
                                    throw new RuntimeRemoteException(e);
                                }
                            } catch (RemoteException e) {
                                throw new RuntimeRemoteException(e);
                            }
                        } catch (RemoteException e) {
                            throw new RuntimeRemoteException(e);
                        }
                    } catch (RemoteException e) {
                        throw new RuntimeRemoteException(e);
                    }
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
