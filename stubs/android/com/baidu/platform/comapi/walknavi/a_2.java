/* Stand-in for the Baidu walk-navigation internals that the wnplatform files use: an idle engine. */
package com.baidu.platform.comapi.walknavi;

public abstract class a_2 {
    public abstract boolean ready();

    public abstract void release();
}
