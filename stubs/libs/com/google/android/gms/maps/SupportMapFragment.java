// Stand-in for Google Play services' map (com.google.android.gms:play-services-maps): the served
// package is only the client of the map that Google Play services, a part of the device this host
// lacks, draws and runs. Only the members the app calls, doing the map's work plainly: the
// fragment's view is a plain area; once it is created the map is handed to the callbacks; the map
// keeps its camera and markers; its projection turns screen points into positions and back from
// the camera and the area's size; a finger's tap on the area calls the map-click listener with the
// position under it. It draws nothing.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();
    private GoogleMap map;

    public SupportMapFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MapArea area = new MapArea(inflater.getContext());
        map = new GoogleMap(area);
        area.map = map;
        return area;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        main.post(this::handOver);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        map = null;
    }

    /** The callback gets the map on the main thread, once the view (the map) is created. */
    public void getMapAsync(OnMapReadyCallback callback) {
        waiting.add(callback);
        if (map != null) main.post(this::handOver);
    }

    private void handOver() {
        while (map != null && !waiting.isEmpty()) waiting.remove(0).onMapReady(map);
    }

    /** The map's area: a plain view that takes a finger's tap (down and up within the touch slop). */
    private static final class MapArea extends View {
        private final int slop;
        GoogleMap map;
        private float downX;
        private float downY;

        MapArea(Context context) {
            super(context);
            slop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downX = event.getX();
                downY = event.getY();
            } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                    && Math.hypot(event.getX() - downX, event.getY() - downY) <= slop) {
                map.tapAt(Math.round(event.getX()), Math.round(event.getY()));
            }
            return true;
        }
    }
}
