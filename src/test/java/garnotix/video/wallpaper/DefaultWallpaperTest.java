/*
 * Robolectric tests for DefaultWallpaperActivity. It shows eight bundled raw videos in a grid. A
 * tap stores the clip's raw resource id as the video path and opens the live-wallpaper picker for
 * request 121. An OK answer sets the service flag and starts VideoLiveWallpaperService; a
 * cancelled one puts the earlier path back and leaves the flag false.
 */
package garnotix.video.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import garnotix.video.wallpaper.Activity.DefaultWallpaperActivity;
import garnotix.video.wallpaper.service.VideoLiveWallpaperService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import unnamed.AppPrefs;

/** The bundled wallpapers and the live-wallpaper picker. */
@RunWith(RobolectricTestRunner.class)
public class DefaultWallpaperTest {
    private Application app;
    private AppPrefs prefs;
    private DefaultWallpaperActivity screen;
    private String pathKey;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = AppPrefs.getInstance(app);
        pathKey = app.getString(R.string.key_video_path);
        // An earlier path is stored before the activity is built, so the cancel case has something
        // to restore.
        prefs.putString(pathKey, "/sdcard/earlier.mp4");
        screen = Robolectric.buildActivity(DefaultWallpaperActivity.class).setup().get();
    }

    /**
     * Lays out the grid so the row at the given position has a holder, taps its preview, and
     * returns the activity started for result.
     */
    private ShadowActivity.IntentForResult pick(int position) {
        TestSupport.layOut(screen.videoRecyclerView, 4000);
        screen.videoRecyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ivDefaultWallpaper).performClick();
        return shadowOf(screen).getNextStartedActivityForResult();
    }

    @Test
    public void gridShowsTheEightBundledVideosWithThumbnails() throws Exception {
        // Registers an 8×8 frame at time 2000 for the first clip's android.resource URI, so the
        // thumbnail retriever has a bitmap to return. The activity is rebuilt after registering,
        // so its grid sees the frame.
        Uri first = Uri.parse("android.resource://" + app.getPackageName() + "/" + R.raw.video_1);
        ShadowMediaMetadataRetriever.addFrame(app, first, 2000, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        screen = Robolectric.buildActivity(DefaultWallpaperActivity.class).setup().get();
        assertEquals(8, screen.videoRecyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.videoRecyclerView.getVisibility());
        assertEquals(View.GONE, screen.emptyView.getVisibility());
        TestSupport.layOut(screen.videoRecyclerView, 4000);
        ImageView thumbnail = screen.videoRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivDefaultWallpaper);
        // The thumbnail arrives asynchronously, so the test polls until the first cell has a
        // drawable.
        TestSupport.waitFor(() -> thumbnail.getDrawable() != null);
    }

    @Test
    public void tapStoresRawVideoAndOpensPicker() {
        ShadowActivity.IntentForResult picker = pick(2);
        // The path is stored as the raw resource id in decimal; position 2 holds video_3.
        assertEquals(String.valueOf(R.raw.video_3), prefs.getString(pathKey, ""));
        assertEquals(121, picker.requestCode);
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", picker.intent.getAction());
        // The picker intent names this app's wallpaper service as the component to preselect.
        assertEquals(new ComponentName(app, VideoLiveWallpaperService.class),
                picker.intent.getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT"));

        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, null);
        assertTrue(prefs.getBoolean(app.getString(R.string.isServiceOn), false));
        // An OK result starts the service and keeps the newly tapped clip as the stored path.
        assertEquals(VideoLiveWallpaperService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(String.valueOf(R.raw.video_3), prefs.getString(pathKey, ""));
    }

    @Test
    public void cancelledPickerRestoresEarlierPath() {
        ShadowActivity.IntentForResult picker = pick(0);
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
        assertEquals("/sdcard/earlier.mp4", prefs.getString(pathKey, ""));
        // After a cancel, the service flag is still unset.
        assertFalse(prefs.getBoolean(app.getString(R.string.isServiceOn), false));
    }
}
