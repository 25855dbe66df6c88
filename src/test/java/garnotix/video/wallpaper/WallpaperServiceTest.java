/*
 * Drives VideoLiveWallpaperService's engine under Robolectric much as the wallpaper system would:
 * build the service, create an engine on its own surface holder, then switch visibility while
 * idling the main looper so that posted work runs. Each test first stores settings in AppPrefs
 * (path, start and end times, sound, repeat) or in the static playlist, and registers fake clip
 * lengths with ShadowMediaPlayer. It then checks the service's mediaPlayer field for its source,
 * position and volume, and checks that replaced players were released. Playback time moves only
 * when the test idles the main looper, so positions advance by exactly the milliseconds given.
 */
package garnotix.video.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;

import garnotix.video.wallpaper.service.VideoLiveWallpaperService;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import unnamed.AppPrefs;

/** The live wallpaper's engine, driven as the live-wallpaper system drives it. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperServiceTest {
    /**
     * Gives each test fresh files that video() registers as media; JUnit deletes them after the
     * test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Application app;
    private AppPrefs prefs;
    private VideoLiveWallpaperService service;
    private VideoLiveWallpaperService.WallpaperEngine engine;
    /**
     * Every MediaPlayer made during a test, in creation order, filled by the create listener so
     * that released players can still be checked after the service drops them.
     */
    private final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = AppPrefs.getInstance(app);
        // Every player is kept, and one called in a state that a real player rejects fails the test.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            players.add(player);
            shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
        });
    }

    /**
     * The file is empty. Only the registered MediaInfo gives the shadow player a length, for
     * example 10000 ms for clip.mp4, and the shadow player needs that entry before the service
     * sets this path as its source.
     */
    private String video(String name, int durationMs) throws Exception {
        String path = folder.newFile(name).getPath();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(durationMs, 0));
        return path;
    }

    /**
     * Builds the android.resource Uri for a bundled raw id, the form the service is expected to
     * play, and registers it as a 1000 ms clip.
     */
    private Uri rawVideo(int id) {
        Uri uri = Uri.parse("android.resource://" + app.getPackageName() + "/" + id);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, uri), new ShadowMediaPlayer.MediaInfo(1000, 0));
        return uri;
    }

    /** Binds the service and creates an engine with its surface. */
    private void attach() {
        // A new service is built on every call, so calling attach again, as the last test does,
        // leaves the earlier engine behind.
        service = Robolectric.buildService(VideoLiveWallpaperService.class).create().get();
        engine = (VideoLiveWallpaperService.WallpaperEngine) service.onCreateEngine();
        engine.onCreate(engine.getSurfaceHolder());
    }

    /** Attaches an engine and shows it. */
    private void show() {
        attach();
        setVisible(true);
    }

    /** Every player made so far but the one playing now has been released. */
    private void assertOnlyCurrentPlayerLive() {
        // A player counts as released when its shadow is in END; when service.mediaPlayer is null,
        // every captured player must be in END.
        for (MediaPlayer each : players) {
            if (each != service.mediaPlayer) {
                assertEquals(ShadowMediaPlayer.State.END, shadowOf(each).getState());
            }
        }
    }

    private void setVisible(boolean visible) {
        // The flag is set by reflection before the callback so that the engine's own isVisible()
        // agrees with it. Idling before and after lets the work that visibility posts run.
        ReflectionHelpers.setField(engine, "mReportedVisible", visible);
        shadowOf(Looper.getMainLooper()).idle();
        engine.onVisibilityChanged(visible);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ShadowMediaPlayer player() {
        return shadowOf(service.mediaPlayer);
    }

    private void play(int ms) {
        // Moves the main looper's clock forward, and the shadow players count playback on that
        // clock: play(1500) from 2000 ms leaves the position at 3500.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * A stored path that is a raw resource id written as a decimal string makes the service play
     * that bundled video as a resource Uri instead of a file.
     */
    @Test
    public void rawIdPlaysThatBundledVideo() {
        Uri third = rawVideo(R.raw.video_3);
        prefs.putString(app.getString(R.string.key_video_path), String.valueOf(R.raw.video_3));
        show();
        assertEquals(third, player().getSourceUri());
        assertTrue(service.mediaPlayer.isPlaying());
    }

    @Test
    public void fileLoopsBetweenStoredStartAndEndWithStoredSound() throws Exception {
        String clip = video("clip.mp4", 10000);
        prefs.putString(app.getString(R.string.key_video_path), clip);
        prefs.putInt(app.getString(R.string.key_video_start_time), 2000);
        prefs.putInt(app.getString(R.string.key_video_end_time), 4000);
        prefs.putBoolean(app.getString(R.string.key_video_Sound), true);
        show();
        assertEquals(DataSource.toDataSource(clip), player().getDataSource());
        assertEquals(2000, service.mediaPlayer.getCurrentPosition());
        assertEquals(1f, player().getLeftVolume(), 0f);
        // The clip starts at the stored 2000 ms. After 1500 ms it is at 3500. Another 1000 ms
        // would pass the 4000 ms end, so the service has jumped back toward the start and the
        // position is under 3000.
        play(1500);
        assertEquals(3500, service.mediaPlayer.getCurrentPosition());
        play(1000);
        assertTrue(service.mediaPlayer.getCurrentPosition() < 3000);

        // Hiding and showing builds a new player that reads the settings again. The start time is
        // still 2000 ms, so 1500 ms of play again gives 3500.
        prefs.putInt(app.getString(R.string.key_video_end_time), 0);
        setVisible(false);
        setVisible(true);
        play(1500);
        assertEquals(3500, service.mediaPlayer.getCurrentPosition());
    }

    @Test
    public void playlistAdvancesAndWrapsWithRepeatAndStopsWithout() throws Exception {
        String first = video("first.mp4", 1000);
        String second = video("second.mp4", 1000);
        VideoLiveWallpaperService.playlist = new ArrayList<>(Arrays.asList(first, second));
        // "Multiple" selects the static playlist. With repeat left unset, each 1000 ms clip ends
        // within 1100 ms, so the source moves first, second, first. The volume is 0 because no
        // sound setting was stored.
        prefs.putString(app.getString(R.string.key_video_path), "Multiple");
        show();
        assertEquals(DataSource.toDataSource(first), player().getDataSource());
        assertEquals(0f, player().getLeftVolume(), 0f);
        play(1100);
        assertEquals(DataSource.toDataSource(second), player().getDataSource());
        play(1100);
        assertEquals(DataSource.toDataSource(first), player().getDataSource());
        assertTrue(service.mediaPlayer.isPlaying());

        // With repeat off, the playlist stops after its last clip ends: the service drops its
        // player and the field becomes null.
        prefs.putBoolean(app.getString(R.string.key_video_repeat), false);
        setVisible(false);
        setVisible(true);
        play(1100);
        assertEquals(DataSource.toDataSource(second), player().getDataSource());
        play(1100);
        assertNull(service.mediaPlayer);
    }

    @Test
    public void missingFilesAreDroppedAndFallBackToFirstBundledVideo() throws Exception {
        String kept = video("kept.mp4", 1000);
        // gone.mp4 is never created, so the service must remove it from the static list before it
        // plays.
        VideoLiveWallpaperService.playlist = new ArrayList<>(Arrays.asList(new File(folder.getRoot(), "gone.mp4").getPath(), kept));
        prefs.putString(app.getString(R.string.key_video_path), "Multiple");
        show();
        assertEquals(Arrays.asList(kept), VideoLiveWallpaperService.playlist);
        assertEquals(DataSource.toDataSource(kept), player().getDataSource());
        assertOnlyCurrentPlayerLive();

        // A single stored path with no file behind it is rewritten in the preferences to the first
        // bundled raw id, and that resource plays. show() builds a fresh service, and the check
        // afterwards confirms that earlier players were released.
        setVisible(false);
        Uri fallback = rawVideo(R.raw.video_1);
        prefs.putString(app.getString(R.string.key_video_path), new File(folder.getRoot(), "gone.mp4").getPath());
        show();
        assertEquals(String.valueOf(R.raw.video_1), prefs.getString(app.getString(R.string.key_video_path), ""));
        assertEquals(fallback, player().getSourceUri());
        assertOnlyCurrentPlayerLive();
    }

    @Test
    public void broadcastMutesAndUnmutes() throws Exception {
        prefs.putString(app.getString(R.string.key_video_path), video("clip.mp4", 10000));
        prefs.putBoolean(app.getString(R.string.key_video_Sound), true);
        show();
        // The extra "action" 110 mutes the player and 111 restores full volume. Idling runs the
        // receiver, which Robolectric delivers on the main looper.
        app.sendBroadcast(new Intent("com.demo.baseproject").putExtra("action", 110));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0f, player().getLeftVolume(), 0f);
        app.sendBroadcast(new Intent("com.demo.baseproject").putExtra("action", 111));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1f, player().getRightVolume(), 0f);
    }

    @Test
    public void hidingReleasesAndShowingRebuildsFromCurrentSettings() throws Exception {
        prefs.putString(app.getString(R.string.key_video_path), video("clip.mp4", 10000));
        show();
        MediaPlayer before = service.mediaPlayer;
        assertEquals(0f, player().getLeftVolume(), 0f);
        // Hiding releases the player to END and clears the field. Showing again builds a new
        // player from the current settings, so the sound stored in between takes effect.
        setVisible(false);
        assertNull(service.mediaPlayer);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(before).getState());

        prefs.putBoolean(app.getString(R.string.key_video_Sound), true);
        setVisible(true);
        assertEquals(1f, player().getLeftVolume(), 0f);

        setVisible(false);
        // A second service and engine are attached while the first is hidden. The new engine is
        // shown by its callback alone, and afterwards only the new service's player may remain
        // unreleased.
        attach();
        engine.onVisibilityChanged(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertOnlyCurrentPlayerLive();
    }
}
