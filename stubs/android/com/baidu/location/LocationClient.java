/* Stand-in for the Baidu location SDK: no GPS; a plain value holder and an idle client. */
package com.baidu.location;

import android.content.Context;

public class LocationClient {
    public LocationClient(Context context) {
    }

    /**
     * Does nothing here, whereas the SDK stops its location requests.
     */
    public void stop() {
    }
}
