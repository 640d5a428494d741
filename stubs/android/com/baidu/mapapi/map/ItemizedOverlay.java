/* Stand-in for the Baidu map SDK (no renderer, no native code): keeps the state the screens set. */
package com.baidu.mapapi.map;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public class ItemizedOverlay extends Overlay {
    private final MapView mapView;
    private final List<OverlayOptions> items = new ArrayList<OverlayOptions>();

    public ItemizedOverlay(Drawable marker, MapView mapView) {
        this.mapView = mapView;
    }

    public void addItem(OverlayOptions options) {
        items.add(options);
        if (mapView != null) {
            mapView.getMap().addOverlay(options);
        }
    }

    public void removeAll() {
        items.clear();
        if (mapView != null) {
            mapView.getMap().clear();
        }
    }
}
