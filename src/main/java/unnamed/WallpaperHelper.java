/*
 * Starts VideoLiveWallpaperService with an explicit intent from any context.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import garnotix.video.wallpaper.service.VideoLiveWallpaperService;

public final class WallpaperHelper {
    private WallpaperHelper() {
    }

    public static void startService(Context context) {
        context.startService(new Intent(context, VideoLiveWallpaperService.class));
    }
}
