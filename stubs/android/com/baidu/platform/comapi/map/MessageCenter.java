/* Stand-in for the Baidu walk-navigation internals that the wnplatform files use: an idle engine. */
package com.baidu.platform.comapi.map;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageCenter {
    private static final Map<Integer, List<Handler>> HANDLERS = new HashMap<Integer, List<Handler>>();

    public static synchronized void registMessage(int what, Handler handler) {
        List<Handler> list = HANDLERS.get(what);
        if (list == null) {
            list = new ArrayList<Handler>();
            HANDLERS.put(what, list);
        }
        list.add(handler);
    }

    public static synchronized void unregistMessage(int what, Handler handler) {
        List<Handler> list = HANDLERS.get(what);
        if (list != null) {
            list.remove(handler);
        }
    }

    /** Sends a message to every handler registered for its code. */
    public static synchronized void dispatch(int what, int arg1, int arg2) {
        List<Handler> list = HANDLERS.get(what);
        if (list != null) {
            for (Handler handler : list) {
                handler.sendMessage(Message.obtain(handler, what, arg1, arg2));
            }
        }
    }
}
