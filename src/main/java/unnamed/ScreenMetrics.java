package unnamed;

import android.content.res.Resources;

public final class ScreenMetrics {
    /** The screen's width in pixels. */
    public static int width = Resources.getSystem().getDisplayMetrics().widthPixels;

    private ScreenMetrics() {
    }
}
