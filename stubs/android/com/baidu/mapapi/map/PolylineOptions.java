/* Stand-in for the Baidu map SDK (no renderer, no native code): keeps the state the screens set. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class PolylineOptions extends OverlayOptions {
    private List<LatLng> points = new ArrayList<LatLng>();

    /**
     * Ignored here; the SDK keeps the line color.
     */
    public PolylineOptions color(int color) {
        return this;
    }

    /** Like the SDK, refuses a line of fewer than two points. */
    public PolylineOptions points(List<LatLng> points) {
        if (points.size() < 2) {
            throw new IllegalArgumentException("a polyline needs at least two points");
        }
        this.points = new ArrayList<LatLng>(points);
        return this;
    }

    public PolylineOptions zIndex(int zIndex) {
        return this;
    }

    @Override
    Overlay newOverlay() {
        return new Polyline(points);
    }
}
