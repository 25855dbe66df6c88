package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import garnotix.video.wallpaper.Activity.Home_activity;

/**
 * The camera and storage permissions of Home_activity.PERMISSIONS_EXTERNAL, whose answer comes
 * back with request code 90.
 */
public final class PermissionHelper {
    public static final int REQUEST_CODE = 90;

    private PermissionHelper() {
    }

    /** The app's page in the system settings, where a permission can still be granted. */
    public static void openSettings(Activity activity, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, requestCode);
    }

    /** Asks the system for the permissions. */
    public static void requestPermissions(Activity activity) {
        ActivityCompat.requestPermissions(activity, Home_activity.PERMISSIONS_EXTERNAL, REQUEST_CODE);
    }

    /** Hands the activity the permissions' current state, as an answer to request code 90. */
    public static void refresh(Activity activity) {
        String[] permissions = Home_activity.PERMISSIONS_EXTERNAL;
        int[] results = new int[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            results[i] = ContextCompat.checkSelfPermission(activity, permissions[i]);
        }
        activity.onRequestPermissionsResult(REQUEST_CODE, permissions, results);
    }
}
