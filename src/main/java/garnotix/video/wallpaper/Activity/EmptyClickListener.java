/*
 * Shared Skip-button listener for the permission dialog; every click goes to
 * Home_activity.onEmptyClick, which does nothing.
 */
package garnotix.video.wallpaper.Activity;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    public static final View.OnClickListener INSTANCE = new EmptyClickListener();

    @Override
    public void onClick(View view) {
        Home_activity.onEmptyClick(view);
    }
}
