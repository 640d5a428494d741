/* Stand-in for the Baidu walk-navigation internals that the wnplatform files use: an idle engine. */
package com.baidu.platform.comapi.walknavi;

import android.os.Bundle;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.wnplatform.b.b;

public class b_2 {
    private static final b_2 INSTANCE = new b_2();
    private final Engine engine = new Engine();
    private final MapHolder mapHolder = new MapHolder();
    private final SensorSource sensorSource = new SensorSource();
    private final LocationSource locationSource = new LocationSource();
    private final DataHandler dataHandler = new DataHandler();

    public static b_2 a() {
        return INSTANCE;
    }

    public void a(Bundle bundle) {
        bundle.putFloat("speed", 0f);
    }

    public Engine y() {
        return engine;
    }

    public MapHolder B() {
        return mapHolder;
    }

    public SensorSource J() {
        return sensorSource;
    }

    public LocationSource K() {
        return locationSource;
    }

    public LocationSource N() {
        return locationSource;
    }

    public DataHandler M() {
        return dataHandler;
    }

    public static class Engine {
        int mode;

        public void a(Bundle bundle) {
        }

        public byte[] k() {
            return new byte[0];
        }

        public Bundle n() {
            return new Bundle();
        }

        public void c(Bundle bundle) {
        }

        public Bundle a(int subject) {
            return new Bundle();
        }

        public void c(int mode) {
            this.mode = mode;
        }

        public void a(double accX, double accY, double accZ, double heading, double pitch, double roll) {
        }

        public void a(double lng, double lat, float speed, float direction, float accuracy,
                      float altitude, int h) {
        }
    }

    public static class MapHolder {
        public MapView a() {
            return null;
        }
    }

    public static class SensorSource {
        public void a(com.baidu.platform.comapi.wnplatform.j.b listener) {
        }
    }

    public static class LocationSource {
        public void a(b listener) {
        }
    }

    public static class DataHandler {
        public void a(Bundle bundle, int kind) {
        }
    }
}
