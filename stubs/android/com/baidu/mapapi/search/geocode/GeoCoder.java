/* Stand-in for the Baidu search SDK: no geocoding server; answers with the asked location. */
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.Locale;

public class GeoCoder {
    /** Test hooks: the next answer's address (null: the coordinates) and error. */
    public static String nextAddress;
    public static SearchResult.ERRORNO nextError = SearchResult.ERRORNO.NO_ERROR;

    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /**
     * Queries no server, unlike the SDK. It posts to the main looper a result holding nextAddress,
     * or else the coordinates to six decimals.
     */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        String address = nextAddress != null ? nextAddress : String.format(Locale.US,
                "%.6f,%.6f", option.location.latitude, option.location.longitude);
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult(option.location, address, nextError);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
