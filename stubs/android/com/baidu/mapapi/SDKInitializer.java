/* Stand-in for the Baidu map SDK (no renderer, no native code): keeps the state the screens set. */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    /**
     * Empty here, where the Baidu SDK initializes its native engine.
     */
    public static void initialize(Context context) {
    }
}
