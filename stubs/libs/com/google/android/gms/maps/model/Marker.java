// Stand-in for Google Play services' map (play-services-maps): see ../SupportMapFragment.java. A
// marker the map holds; nothing draws it or its info window.
package com.google.android.gms.maps.model;

public final class Marker {
    private final LatLng position;
    private String title;
    private String snippet;

    public Marker(MarkerOptions options) {
        position = options.position;
        title = options.title;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    // Nothing draws the marker or its info window, so its anchor and the window's showing change nothing.
    public void setAnchor(float u, float v) {}

    public void showInfoWindow() {}
}
