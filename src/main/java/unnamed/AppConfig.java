package unnamed;

/**
 * Catalog settings. The base URL of the catalog server is a setting: the system property
 * "catalog.url" (README), read once; empty means none is set and requests fail. The catalog's
 * icons are under its "images/".
 */
public final class AppConfig {
    public static String baseUrl = System.getProperty("catalog.url", "");
    /** Names this app in the catalog's paths, e.g. "splash_45/" + urlSuffix. */
    public static String urlSuffix = "garnotix.video.wallpaper";
    /** Replaced by the catalog's "ac_link" and "privacy_link" when it sends them. */
    public static String acLink = "";
    public static String privacyLink = "";

    private AppConfig() {
    }
}
