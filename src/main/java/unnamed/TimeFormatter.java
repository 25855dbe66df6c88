/*
 * Turns a millisecond duration into a clock label, dropping any partial second.
 */
package unnamed;

import java.util.Locale;

public final class TimeFormatter {
    private TimeFormatter() {
    }

    /** "mm:ss" labels: 65500 ms gives "01:05", an hour or more "1:01:05". */
    public static String formatTime(long ms) {
        long seconds = ms / 1000;
        long hours = seconds / 3600;
        // Example: 3725000 ms is 3725 s, which is 1 hour and 125 s, giving 2 minutes and 5
        // seconds, so the label is "1:02:05".
        long minutes = (seconds % 3600) / 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds % 60);
    }
}
