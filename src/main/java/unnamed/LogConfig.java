/*
 * Builds one enable flag per log level, once, when the class loads.
 */
package unnamed;

import android.util.Log;

import java.util.Map;

public class LogConfig {
    public static final Map<String, Integer> levels = new LogLevels();

    /**
     * Every flag compares its level with the "verbose" entry, Log.VERBOSE. Each Android level is
     * at least that value, so all five flags are true.
     */
    public static final boolean verboseEnabled =
            Log.VERBOSE >= levels.get("verbose");
    public static final boolean debugEnabled =
            Log.DEBUG >= levels.get("verbose");
    public static final boolean infoEnabled =
            Log.INFO >= levels.get("verbose");
    public static final boolean warnEnabled =
            Log.WARN >= levels.get("verbose");
    public static final boolean errorEnabled =
            Log.ERROR >= levels.get("verbose");
}
