/*
 * Stand-in for the background-work library's logger, used by ConstraintTracker: writes to the
 * platform log.
 */
package unnamed;

import android.util.Log;

public class Logger {
    private static final Logger INSTANCE = new Logger();

    public static String createTag(String name) {
        return "WM-" + name;
    }

    public static Logger get() {
        return INSTANCE;
    }

    public void log(String tag, String message) {
        Log.d(tag, message);
    }
}
