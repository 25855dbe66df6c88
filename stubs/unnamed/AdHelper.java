/*
 * Stand-in for the app's ad helper and the ad network behind it, which are not rebuilt here. It
 * shows no ad, leaves every container empty and runs each after-the-ad callback at once, so that
 * the flow behind an ad goes on.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

public final class AdHelper {
    public static final String INTERSTITIAL_KEY = "interstitial";
    public static final String NATIVE_KEY = "native";
    public static final String BANNER_KEY = "banner";

    private static final AdHelper INSTANCE = new AdHelper();

    /** Runs once the full-screen ad is gone (here: at once). */
    public interface AdCallback {
        void onAdClosed();
    }

    public static AdHelper getInstance(Context context) {
        return INSTANCE;
    }

    public void preload(Activity activity, String key, String placement) {
    }

    public void showInterstitial(Activity activity, AdCallback callback, String key) {
        callback.onAdClosed();
    }

    public void loadNativeAd(ViewGroup container, String key, String placement) {
    }

    public void loadLargeNativeAd(ViewGroup container, String key, String placement) {
    }

    public void loadBanner(Activity activity, String key, String placement) {
    }

    public void loadBanner(ViewGroup container, String key, String placement) {
    }
}
