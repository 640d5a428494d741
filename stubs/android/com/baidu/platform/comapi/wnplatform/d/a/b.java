/* Stand-in for the Baidu walk-navigation internals that the wnplatform files use: an idle engine. */
package com.baidu.platform.comapi.wnplatform.d.a;

public class b {
    public double a;
    public double b;
    public double c;
    public double d;
    public double e;
    public double f;
}
