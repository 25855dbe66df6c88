/*
 * Static helpers for runtime permission checks and for one custom permission dialog at a time.
 * showPermissionDialog builds the dialog into the shared static field and wraps the caller's Allow
 * and Skip listeners so each first dismisses it; dismissDialog closes the dialog and forgets it.
 * findDeniedPermission finds the first missing permission, and shouldShowRationale asks Android
 * about that one.
 */
package garnotix.video.wallpaper.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import garnotix.video.wallpaper.R;

import unnamed.DebugLog;
import unnamed.ScreenMetrics;

public class Label {
    /**
     * Holds the latest dialog from showPermissionDialog, or null after dismissDialog; each new
     * call overwrites it.
     */
    public static Dialog dialog;

    public Label() {

    }

    /**
     * The field is set to null whether or not a dialog was showing. Any Throwable is printed and
     * swallowed.
     */
    public static void dismissDialog() {
        try {
            if (dialog != null && dialog.isShowing())
                dialog.dismiss();

            DebugLog.log("hideDialogWhenDeniedPermission", "dismiss");
            dialog = null;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static Dialog getDialog() {
        return dialog;
    }


    public static void showPermissionDialog(Activity activity, String msg, String title, View.OnClickListener yesButton, View.OnClickListener noButton) {
        dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_external_permisions);
        WindowManager.LayoutParams wlp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        if (window != null) {
            wlp.copyFrom(window.getAttributes());
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Replaces the MATCH_PARENT set above with nine tenths of ScreenMetrics.width, using
            // integer division: 1080 becomes 1080 - 108 = 972.
            wlp.width = ScreenMetrics.width - (ScreenMetrics.width / 10);
            window.setAttributes(wlp);
        }

        final TextView tvAllow = dialog.findViewById(R.id.tvAllow);
        final TextView tvSkip = dialog.findViewById(R.id.tvSkip);
        final TextView tvPermissionTitle = dialog.findViewById(R.id.tvPermissionTitle);
        final TextView tvPermissionMsg = dialog.findViewById(R.id.tvPermissionMsg);
        tvPermissionMsg.setText(msg);
        tvPermissionTitle.setText(title);
        // Back presses and outside taps do not close the dialog; only Allow or Skip do.
        dialog.setCancelable(false);

        tvAllow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each button dismisses whatever dialog the static field holds at click time, then
                // runs the caller's listener.
                getDialog().dismiss();
                yesButton.onClick(view);
            }
        });

        tvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDialog().dismiss();
                noButton.onClick(view);
            }
        });
        dialog.show();
    }

    public static void requestPermissions(@NonNull final Activity activity, @NonNull final String[] permission, final int requestCode) {
        ActivityCompat.requestPermissions(activity, permission, requestCode);
    }

    /**
     * False below Android 6.0 and when nothing is denied; otherwise only the first denied
     * permission is checked.
     */
    public static boolean shouldShowRationale(@NonNull Activity activity, @NonNull String[] permission) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        } else {
            String deniedPermission = findDeniedPermission(activity, permission);
            return !TextUtils.isEmpty(deniedPermission) && activity.shouldShowRequestPermissionRationale(deniedPermission);
        }
    }

    /**
     * Returns the first permission not granted, in array order, or an empty string when all are
     * granted or the array is empty.
     */
    public static String findDeniedPermission(@NonNull Context context, @NonNull String[] permission) {
        for (String perm : permission) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return perm;
            }
        }

        return "";
    }
}
