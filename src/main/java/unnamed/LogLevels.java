/*
 * Maps lowercase level names to Android Log priority constants, filled in the constructor for
 * LogConfig to look up.
 */
package unnamed;

import android.util.Log;

import java.util.HashMap;

class LogLevels extends HashMap<String, Integer> {
    private static final long serialVersionUID = 1L;

    LogLevels() {
        put("verbose", Log.VERBOSE);
        put("debug", Log.DEBUG);
        put("info", Log.INFO);
        put("warn", Log.WARN);
        put("error", Log.ERROR);
    }
}
