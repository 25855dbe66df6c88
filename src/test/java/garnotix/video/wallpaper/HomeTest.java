/*
 * Drives Home_activity's three choices (default video, one video, several videos), its
 * storage-permission flow and its service switch under Robolectric. setUp seeds
 * VideoLiveWallpaperService.playlist with one path before the activity is built, so each test can
 * see whether an action empties or replaces it. The test asks for permission with code 91 for one
 * video and 92 for several; a grant passed to onRequestPermissionsResult opens GalleryActivity for
 * a result, which pickResult imitates as a "result" path list. A denial shows a dialog fetched
 * through Label.getDialog(), whose Skip and Allow buttons lead to nothing, the app's settings
 * page, or a new request depending on whether a rationale is flagged.
 */
package garnotix.video.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import garnotix.video.wallpaper.Activity.AdjustVideoFunctionActivity;
import garnotix.video.wallpaper.Activity.DefaultWallpaperActivity;
import garnotix.video.wallpaper.Activity.Home_activity;
import garnotix.video.wallpaper.Activity.Label;
import garnotix.video.wallpaper.Gallery.GalleryActivity;
import garnotix.video.wallpaper.Splash.Activity.SecondStart_Activity;
import garnotix.video.wallpaper.service.VideoLiveWallpaperService;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import unnamed.AppPrefs;
import unnamed.ScreenMetrics;

/** The home choices, the permission dialog and the service switch. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Passed with Home_activity.PERMISSIONS; both entries carry the same outcome, so the whole
     * array reads as granted or as denied.
     */
    private static final int[] GRANTED = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
    private static final int[] DENIED = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
    private Application app;
    private Home_activity home;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Replaced in each test so isEmpty checks and the playlist swap prove the action changed
        // it.
        VideoLiveWallpaperService.playlist = new ArrayList<>(Arrays.asList("/old.mp4"));
        home = Robolectric.buildActivity(Home_activity.class).setup().get();
    }

    /**
     * Same shape as the gallery's result: a string list under "result".
     */
    private Intent pickResult(String... paths) {
        return new Intent().putStringArrayListExtra("result", new ArrayList<>(Arrays.asList(paths)));
    }

    @Test
    public void defaultVideoEmptiesPlaylistAndOpensBundledWallpapers() {
        home.defaultVideoLayout.performClick();
        assertEquals(DefaultWallpaperActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Choosing the bundled wallpapers also drops the seeded path.
        assertTrue(VideoLiveWallpaperService.playlist.isEmpty());
    }

    @Test
    public void selectVideoAsksPermissionThenPicksOneVideoForTrimming() {
        // With a storage rationale flagged, the tap is expected to end in a permission request
        // with code 91.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        home.selectVideoLayout.performClick();
        assertEquals(91, shadowOf(home).getLastRequestedPermission().requestCode);

        // Robolectric records the request, but the result must be passed in by the test.
        home.onRequestPermissionsResult(91, Home_activity.PERMISSIONS, GRANTED);
        ShadowActivity.IntentForResult gallery = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(11, gallery.requestCode);
        assertEquals(GalleryActivity.class.getName(), gallery.intent.getComponent().getClassName());
        // Mode 3 limits the gallery to videos and maxSelection 1 to a single pick, as the gallery
        // tests show.
        assertEquals(3, gallery.intent.getIntExtra("mode", 0));
        assertEquals(1, gallery.intent.getIntExtra("maxSelection", 0));
        assertTrue(VideoLiveWallpaperService.playlist.isEmpty());

        // Two paths come back, yet only the first is passed on for trimming under the
        // R.string.path extra.
        shadowOf(home).receiveResult(gallery.intent, Activity.RESULT_OK, pickResult("/sdcard/a.mp4", "/sdcard/b.mp4"));
        Intent adjust = shadowOf(home).getNextStartedActivity();
        assertEquals(AdjustVideoFunctionActivity.class.getName(), adjust.getComponent().getClassName());
        assertEquals("/sdcard/a.mp4", adjust.getStringExtra(app.getString(R.string.path)));
    }

    @Test
    public void multipleVideosBecomeThePlaylist() {
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        home.multiVideoLayout.performClick();
        assertEquals(92, shadowOf(home).getLastRequestedPermission().requestCode);

        home.onRequestPermissionsResult(92, Home_activity.PERMISSIONS, GRANTED);
        // The video-path preference is set to "Multiple" as soon as the grant arrives, before any
        // pick.
        assertEquals("Multiple", AppPrefs.getInstance(app).getString(app.getString(R.string.key_video_path), ""));
        ShadowActivity.IntentForResult gallery = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(33, gallery.requestCode);
        // Up to ten videos, returned with request code 33.
        assertEquals(10, gallery.intent.getIntExtra("maxSelection", 0));

        shadowOf(home).receiveResult(gallery.intent, Activity.RESULT_OK, pickResult("/sdcard/a.mp4", "/sdcard/b.mp4"));
        // The picks replace the seeded playlist in the order returned, and no single path goes to
        // the trimming screen.
        assertEquals(Arrays.asList("/sdcard/a.mp4", "/sdcard/b.mp4"), VideoLiveWallpaperService.playlist);
        Intent adjust = shadowOf(home).getNextStartedActivity();
        assertEquals(AdjustVideoFunctionActivity.class.getName(), adjust.getComponent().getClassName());
        assertFalse(adjust.hasExtra(app.getString(R.string.path)));
    }

    @Test
    public void deniedPermissionShowsDialogWhoseAllowAsksAgainOrOpensSettings() {
        // No rationale is flagged here, so Allow should lead to the settings page.
        home.onRequestPermissionsResult(92, Home_activity.PERMISSIONS, DENIED);
        Dialog dialog = Label.getDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.permission_title), ((TextView) dialog.findViewById(R.id.tvPermissionTitle)).getText().toString());
        assertEquals(app.getString(R.string.storage_permission_msg), ((TextView) dialog.findViewById(R.id.tvPermissionMsg)).getText().toString());
        // The dialog's width is the screen width less a tenth, rounded down: a 1080-wide screen
        // gives 1080 - 108 = 972.
        assertEquals(ScreenMetrics.width - ScreenMetrics.width / 10, dialog.getWindow().getAttributes().width);

        dialog.findViewById(R.id.tvSkip).performClick();
        assertFalse(dialog.isShowing());
        // Skip only closes the dialog; nothing is started.
        assertNull(shadowOf(home).getNextStartedActivity());

        home.onRequestPermissionsResult(92, Home_activity.PERMISSIONS, DENIED);
        Label.getDialog().findViewById(R.id.tvAllow).performClick();
        ShadowActivity.IntentForResult settings = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        assertEquals("package:" + app.getPackageName(), settings.intent.getData().toString());
        // The settings page is opened for a result with the same code as the denied request.
        assertEquals(92, settings.requestCode);

        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        home.onRequestPermissionsResult(91, Home_activity.PERMISSIONS, DENIED);
        Label.getDialog().findViewById(R.id.tvAllow).performClick();
        assertEquals(91, shadowOf(home).getLastRequestedPermission().requestCode);
        // With a rationale flagged, Allow asks again with the original code;
        // Activity.requestPermissions does this by starting the system's REQUEST_PERMISSIONS
        // intent.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(home).getNextStartedActivity().getAction());
    }

    @Test
    public void switchingServiceOffClearsWallpaperAndHidesCard() throws Exception {
        AppPrefs prefs = AppPrefs.getInstance(app);
        prefs.putBoolean(app.getString(R.string.isServiceOn), true);
        // Rebuilt after setting the preference so the card and switch are set from it at creation.
        home = Robolectric.buildActivity(Home_activity.class).setup().get();
        assertEquals(View.VISIBLE, home.serviceCard.getVisibility());
        assertTrue(home.onOffSwitch.isChecked());

        // Storage permission is held before switching off, so that path runs with it granted.
        shadowOf(app).grantPermissions(Home_activity.PERMISSIONS_EXTERNAL);
        home.onOffSwitch.setChecked(false);
        assertFalse(prefs.getBoolean(app.getString(R.string.isServiceOn), true));
        // The card is hidden by an animation, which the test runs to its end before checking
        // INVISIBLE.
        TestSupport.finishAnimation(home.serviceCard);
        assertEquals(View.INVISIBLE, home.serviceCard.getVisibility());
        assertTrue(VideoLiveWallpaperService.playlist.isEmpty());
    }

    @Test
    public void backOpensSecondStart() {
        home.onBackPressed();
        assertTrue(home.isFinishing());
        // Back finishes home and returns to the second start screen.
        assertEquals(SecondStart_Activity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
