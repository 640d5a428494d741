/* Stand-in for the Baidu map SDK (no renderer, no native code): keeps the state the screens set. */
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.view.View;

public class BitmapDescriptor {
    final int resourceId;
    final Bitmap bitmap;
    final View view;

    BitmapDescriptor(int resourceId, Bitmap bitmap, View view) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
        this.view = view;
    }

    public View getView() {
        return view;
    }

    /**
     * Empty here; the SDK frees the bitmap.
     */
    public void recycle() {
    }
}
