/* Stand-in for the Baidu walk-navigation internals that the wnplatform files use: an idle engine. */
package com.baidu.platform.comapi.wnplatform.j;

public interface b {
    void a(com.baidu.platform.comapi.wnplatform.d.a.b sensor);
}
