// Stand-in for Google Play services' map (play-services-maps): see SupportMapFragment.java. The
// map of one SupportMapFragment's area: its camera, padding and markers, and the listeners the app
// sets. A camera move ends at once (nothing is drawn), and the camera-idle listener then runs; a
// tap on the area gives the map-click listener the position under it. Markers and points of
// interest are not drawn, so a tap never lands on one.
package com.google.android.gms.maps;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PointOfInterest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GoogleMap {
    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnPoiClickListener {
        void onPoiClick(PointOfInterest poi);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnInfoWindowCloseListener {
        void onInfoWindowClose(Marker marker);
    }

    public interface OnInfoWindowLongClickListener {
        void onInfoWindowLongClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final View area;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    /** The camera of a new map: the whole world around 0, 0. */
    private CameraPosition camera = CameraPosition.fromLatLngZoom(new LatLng(0, 0), 2);
    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;
    private boolean idlePending;

    private OnCameraIdleListener onCameraIdleListener;
    private OnMapClickListener onMapClickListener;

    GoogleMap(View area) {
        this.area = area;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public void clear() {
        markers.clear();
    }

    /** The markers on the map, in the order they were added (what the host reads off the map). */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.position;
        if (!idlePending) {
            idlePending = true;
            main.post(() -> {
                idlePending = false;
                if (onCameraIdleListener != null) onCameraIdleListener.onCameraIdle();
            });
        }
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        return new Projection(camera, area.getResources().getDisplayMetrics().density, area.getWidth(), area.getHeight(),
                paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    public void setPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
    }

    /** The my-location layer needs the location permission, as on a device. */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled
                && area.getContext().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && area.getContext().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("my location requires permission ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
        }
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** A tap on the area at (x, y), in the area's pixels. */
    void tapAt(int x, int y) {
        if (onMapClickListener != null) onMapClickListener.onMapClick(getProjection().fromScreenLocation(new Point(x, y)));
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdleListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    // Nothing is drawn, so no point of interest, marker or info window is ever shown or tapped:
    // the map keeps none of these listeners.
    public void setOnPoiClickListener(OnPoiClickListener listener) {}

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {}

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {}

    public void setOnInfoWindowCloseListener(OnInfoWindowCloseListener listener) {}

    public void setOnInfoWindowLongClickListener(OnInfoWindowLongClickListener listener) {}

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {}
}
