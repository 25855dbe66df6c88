package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's settings, in one SharedPreferences file. */
public final class AppPrefs {
    public final SharedPreferences prefs;

    private AppPrefs(Context context) {
        prefs = context.getSharedPreferences(context.getPackageName() + "_prefs", Context.MODE_PRIVATE);
    }

    /** The platform keeps one SharedPreferences per file, so every instance sees the same values. */
    public static AppPrefs getInstance(Context context) {
        return new AppPrefs(context.getApplicationContext());
    }

    /** "" when the key is not set. */
    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }
}
