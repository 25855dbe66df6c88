/*
 * Robolectric tests for AdjustVideoFunctionActivity. It is built either with one clip under the
 * R.string.path extra or with no extra, in which case it lists the service's static playlist. The
 * tests cover the trim range against a 10-second shadow video, the three option toggles and their
 * stored flags, and tap to play. They also cover Done through the live-wallpaper picker with
 * request 121, and playlist preview, delete, drag reorder and highlight. Preferences go through
 * the app's real AppPrefs file, so values written in one step are seen by the next.
 */
package garnotix.video.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import garnotix.video.wallpaper.Activity.AdjustVideoFunctionActivity;
import garnotix.video.wallpaper.Activity.Home_activity;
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
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

import unnamed.AdapterTouchCallback;
import unnamed.AppPrefs;

/** The trim and options screen with one video, and the playlist. */
@RunWith(RobolectricTestRunner.class)
public class AdjustVideoTest {
    /**
     * The file is never read; ShadowMediaPlayer answers for this path from registered media info.
     */
    private static final String VIDEO = "/sdcard/DCIM/clip.mp4";
    private Application app;
    private AppPrefs prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = AppPrefs.getInstance(app);
    }

    private AdjustVideoFunctionActivity single() {
        // The activity takes the clip path from the extra keyed by the path string resource.
        Intent intent = new Intent().putExtra(app.getString(R.string.path), VIDEO);
        return Robolectric.buildActivity(AdjustVideoFunctionActivity.class, intent).setup().get();
    }

    /** The video view's player comes up prepared with a 10 s video. */
    private void prepare(AdjustVideoFunctionActivity screen) throws Exception {
        // Registers a 10000 ms duration and a preparation delay of 0 for the path, so the shadow
        // player can prepare without a real file.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(VIDEO), new ShadowMediaPlayer.MediaInfo(10000, 0));
        MediaPlayer player = new MediaPlayer();
        player.setDataSource(VIDEO);
        player.prepare();
        // The video view's prepared listener is called directly with this player; that is how the
        // activity learns the duration.
        shadowOf(screen.videoPlayer).getOnPreparedListener().onPrepared(player);
    }

    /**
     * Sends down, move and up at a fixed y of 10, 10 ms apart. Only the x positions matter to the
     * range bar.
     */
    private static void drag(android.view.View view, float fromX, float toX) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, toX, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, toX, 10, 0));
    }

    @Test
    public void preparedVideoSetsRangeAndRangeChangeStoresAndSeeks() throws Exception {
        AdjustVideoFunctionActivity screen = single();
        assertEquals(VIDEO, shadowOf(screen.videoPlayer).getVideoPath());
        prepare(screen);
        // Once prepared, the seek bar maximum, the range maximum, the stored end time and the end
        // label all follow the 10 s duration.
        assertEquals(10000, screen.videoSeekBar.getMax());
        assertEquals(10000, screen.rangeSeekBar.getSelectedMaxValue().intValue());
        assertEquals(10000, prefs.getInt(app.getString(R.string.key_video_end_time), 0));
        assertEquals("00:10", screen.endTimeText.getText().toString());

        // A 1000-pixel width lets an x position map to a value.
        screen.rangeSeekBar.layout(0, 0, 1000, 40);
        // The thumb inset is 10 dp converted to pixels. The usable track runs from that inset to
        // 1000 minus it.
        float thumb = 10 * app.getResources().getDisplayMetrics().density;
        // Drags the left thumb a quarter of the track. At density 1 it moves from x 10 to 10 +
        // 0.25 × 980 = 255, which is 25% of 10000, or 2500 ms.
        drag(screen.rangeSeekBar, thumb, thumb + 0.25f * (1000 - 2 * thumb));
        assertEquals(2500, screen.rangeSeekBar.getSelectedMinValue().intValue());
        // Only the start time changes; the stored end stays at 10000.
        assertEquals(2500, prefs.getInt(app.getString(R.string.key_video_start_time), 0));
        assertEquals(10000, prefs.getInt(app.getString(R.string.key_video_end_time), 0));
        // 2500 ms shows as "00:02" because the half second is dropped.
        assertEquals("00:02", screen.startTimeText.getText().toString());
        // The new start moves both the seek bar and the player to 2500.
        assertEquals(2500, screen.videoSeekBar.getProgress());
        assertEquals(2500, screen.videoPlayer.getCurrentPosition());
    }

    @Test
    public void togglesFlipStoredValueAndLabel() {
        AdjustVideoFunctionActivity screen = single();
        // Each row holds the clickable layout, the preference key, the label after one click, the
        // label before any click, and the label view. Repeat starts on "on" and goes to "off", the
        // reverse of the other two.
        int[][] toggles = {
                {R.id.llSound, R.string.key_video_Sound, R.string.sound_on, R.string.sound_off, R.id.tvSound},
                {R.id.llRepeat, R.string.key_video_repeat, R.string.repeat_off, R.string.repeat_on, R.id.tvRepeat},
                {R.id.llScale, R.string.key_video_scale, R.string.scale_on, R.string.scale_off, R.id.tvScale},
        };
        for (int[] toggle : toggles) {
            android.widget.TextView label = screen.findViewById(toggle[4]);
            String key = app.getString(toggle[1]);
            assertEquals(app.getString(toggle[3]), label.getText().toString());
            screen.findViewById(toggle[0]).performClick();
            assertEquals(app.getString(toggle[2]), label.getText().toString());
            // Whatever the first click stored, the second click must store the opposite.
            boolean first = prefs.getBoolean(key, false);
            screen.findViewById(toggle[0]).performClick();
            assertEquals(app.getString(toggle[3]), label.getText().toString());
            assertEquals(!first, prefs.getBoolean(key, !first));
        }
    }

    @Test
    public void tapTogglesPlayAndPause() {
        AdjustVideoFunctionActivity screen = single();
        // The first tap starts playback and animates the play icon; the second tap pauses.
        screen.videoViewLayout.performClick();
        assertEquals(ShadowVideoView.START, shadowOf(screen.videoPlayer).getCurrentVideoState());
        assertNotNull(screen.playIcon.getAnimation());
        screen.videoViewLayout.performClick();
        assertEquals(ShadowVideoView.PAUSE, shadowOf(screen.videoPlayer).getCurrentVideoState());
    }

    @Test
    public void doneStoresPathAndOpensPicker() {
        AdjustVideoFunctionActivity screen = single();
        String pathKey = app.getString(R.string.key_video_path);
        // Done stores the clip's path and opens the live-wallpaper picker for result 121.
        screen.doneButton.performClick();
        assertEquals(VIDEO, prefs.getString(pathKey, ""));
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(121, picker.requestCode);
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", picker.intent.getAction());

        // The stored path is changed before a cancelled result, which must leave the clip's path
        // stored again.
        prefs.putString(pathKey, "Multiple");
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
        assertEquals(VIDEO, prefs.getString(pathKey, ""));

        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, null);
        // An accepted picker finishes the screen, sets the service flag and asks for permissions
        // with request code 90.
        assertTrue(screen.isFinishing());
        assertTrue(prefs.getBoolean(app.getString(R.string.isServiceOn), false));
        assertEquals(90, shadowOf(screen).getLastRequestedPermission().requestCode);
    }

    @Test
    public void playlistPreviewsReordersAndDeletes() {
        // With no path extra, the screen lists this static playlist, so each case installs a fresh
        // mutable list.
        VideoLiveWallpaperService.playlist = new ArrayList<>(Arrays.asList("/v/a.mp4", "/v/b.mp4", "/v/c.mp4"));
        AdjustVideoFunctionActivity screen = Robolectric.buildActivity(AdjustVideoFunctionActivity.class).setup().get();
        RecyclerView list = screen.videoRecyclerView;
        // findViewHolderForAdapterPosition only finds laid-out rows, so the list is laid out
        // before any row is touched.
        TestSupport.layOut(list, 300);
        assertEquals(3, list.getAdapter().getItemCount());
        // Tapping a row's preview loads that row's video, here the second one, into the player.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivDefaultWallpaper).performClick();
        assertEquals("/v/b.mp4", shadowOf(screen.videoPlayer).getVideoPath());

        // Deleting the first row removes it from the playlist, and the screen starts itself again.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivDelete).performClick();
        assertEquals(Arrays.asList("/v/b.mp4", "/v/c.mp4"), VideoLiveWallpaperService.playlist);
        assertEquals(AdjustVideoFunctionActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // Laid out again because the delete changed the rows.
        TestSupport.layOut(list, 300);
        // The touch callback is driven by hand on the screen's adapter, without touch events.
        AdapterTouchCallback drag = new AdapterTouchCallback(screen.adapter);
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        // Starting a drag paints the row light gray. clearView later sets it back to transparent.
        drag.onSelectedChanged(first, ItemTouchHelper.ACTION_STATE_DRAG);
        assertEquals(Color.LTGRAY, ((ColorDrawable) first.itemView.getBackground()).getColor());
        // Moving row 0 onto row 1 swaps b and c in the static playlist.
        drag.onMove(list, first, list.findViewHolderForAdapterPosition(1));
        drag.clearView(list, first);
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) first.itemView.getBackground()).getColor());
        assertEquals(Arrays.asList("/v/c.mp4", "/v/b.mp4"), VideoLiveWallpaperService.playlist);
        TestSupport.layOut(list, 300);
        // The same holder now sits at position 1 and still shows b, so its preview plays b and its
        // delete leaves only c.
        first.itemView.findViewById(R.id.ivDefaultWallpaper).performClick();
        assertEquals("/v/b.mp4", shadowOf(screen.videoPlayer).getVideoPath());
        first.itemView.findViewById(R.id.ivDelete).performClick();
        assertEquals(Arrays.asList("/v/c.mp4"), VideoLiveWallpaperService.playlist);

        // With a single video, deleting it empties the playlist and opens Home_activity instead of
        // reopening this screen.
        VideoLiveWallpaperService.playlist = new ArrayList<>(Arrays.asList("/v/a.mp4"));
        screen = Robolectric.buildActivity(AdjustVideoFunctionActivity.class).setup().get();
        TestSupport.layOut(screen.videoRecyclerView, 300);
        screen.videoRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivDelete).performClick();
        assertTrue(VideoLiveWallpaperService.playlist.isEmpty());
        assertEquals(Home_activity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
