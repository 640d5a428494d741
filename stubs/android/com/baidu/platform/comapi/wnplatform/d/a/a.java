/* Stand-in for the Baidu walk-navigation internals that the wnplatform files use: an idle engine. */
package com.baidu.platform.comapi.wnplatform.d.a;

public class a {
    public double a = -1;
    public double b = -1;
    public float c;
    public float d;
    public float e;
    public int f;
    public double g;
    public int h;
}
