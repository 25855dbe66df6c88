/*
 * Forwards a tagged message to Logcat at debug priority.
 */
package unnamed;

import android.util.Log;

public final class DebugLog {
    private DebugLog() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
