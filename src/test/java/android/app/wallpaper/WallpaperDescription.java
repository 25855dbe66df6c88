/*
 * Robolectric 4.18.1's WallpaperManager shadow names this SDK 36 class, which the SDK 35 jar
 * lacks, so WallpaperManager cannot load under the host without it. Test class path only.
 */
package android.app.wallpaper;

public final class WallpaperDescription {
}
