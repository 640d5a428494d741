/* Stand-in for the Baidu walk-navigation internals that the wnplatform files use: an idle engine. */
package com.baidu.platform.comapi.walknavi.f.a;

import android.os.Bundle;

public class a {
    public static void a(Bundle bundle, int kind, int arg1, int arg2) {
        bundle.putInt("kind", kind);
        bundle.putInt("arg1", arg1);
        bundle.putInt("arg2", arg2);
    }
}
