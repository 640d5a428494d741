/* Stand-in for the Baidu map SDK (no renderer, no native code): keeps the state the screens set. */
package com.baidu.mapapi.map;

public class MyLocationConfiguration {
    public final LocationMode locationMode;

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection,
                                   BitmapDescriptor customMarker) {
        // Direction and marker are ignored here, unlike the SDK.
        this.locationMode = mode;
    }

    public enum LocationMode {
        NORMAL, FOLLOWING, COMPASS
    }
}
