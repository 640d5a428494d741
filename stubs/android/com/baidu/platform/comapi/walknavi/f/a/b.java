/* Stand-in for the Baidu walk-navigation internals that the wnplatform files use: an idle engine. */
package com.baidu.platform.comapi.walknavi.f.a;

public class b {
    public static int a;
}
