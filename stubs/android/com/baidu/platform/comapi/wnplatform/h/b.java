/* Stand-in for the Baidu walk-navigation internals that the wnplatform files use: an idle engine. */
package com.baidu.platform.comapi.wnplatform.h;

import android.os.Message;

public interface b {
    void b(Message msg);

    void c(Message msg);

    void d(Message msg);

    void e(Message msg);
}
