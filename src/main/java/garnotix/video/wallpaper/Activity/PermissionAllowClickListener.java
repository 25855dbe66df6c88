/*
 * Allow-button listener for the permission dialog. It keeps the activity, permission set and
 * request code from construction and passes them to Home_activity.onPermissionDialogAllow on each
 * click.
 */
package garnotix.video.wallpaper.Activity;

import android.view.View;

public final class PermissionAllowClickListener implements View.OnClickListener {

    public final String[] permission;
    public final int requestCode;
    public final Home_activity activity;

    public PermissionAllowClickListener(Home_activity activity, String[] permission, int requestCode) {
        this.activity = activity;
        this.permission = permission;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(View view) {
        this.activity.onPermissionDialogAllow(this.permission, this.requestCode, view);
    }
}
