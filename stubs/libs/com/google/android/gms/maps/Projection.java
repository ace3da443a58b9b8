// Stand-in for Google Play services' map (play-services-maps): see SupportMapFragment.java. The
// map's projection as it was when asked for: Web Mercator, a world 256 dp wide at zoom 0 doubling
// with each zoom level, the camera's target at the centre of the area inside the padding.
package com.google.android.gms.maps;

import android.graphics.Point;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class Projection {
    private final double worldSize;
    private final double targetX;
    private final double targetY;
    private final double centreX;
    private final double centreY;

    Projection(CameraPosition camera, float density, int width, int height, int left, int top, int right, int bottom) {
        worldSize = 256 * density * Math.pow(2, camera.zoom);
        targetX = worldX(camera.target);
        targetY = worldY(camera.target);
        centreX = left + (width - left - right) / 2.0;
        centreY = top + (height - top - bottom) / 2.0;
    }

    private double worldX(LatLng position) {
        return (position.longitude / 360 + 0.5) * worldSize;
    }

    private double worldY(LatLng position) {
        double sin = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(position.latitude))));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize;
    }

    public Point toScreenLocation(LatLng location) {
        return new Point((int) Math.round(worldX(location) - targetX + centreX),
                (int) Math.round(worldY(location) - targetY + centreY));
    }

    public LatLng fromScreenLocation(Point point) {
        double x = (point.x - centreX + targetX) / worldSize;
        double y = (point.y - centreY + targetY) / worldSize;
        double latitude = Math.toDegrees(2 * Math.atan(Math.exp((0.5 - y) * 2 * Math.PI)) - Math.PI / 2);
        return new LatLng(latitude, (x - 0.5) * 360);
    }
}
