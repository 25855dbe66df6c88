/*
 * Plays a video as the live wallpaper, with a MediaPlayer drawing straight onto the wallpaper
 * surface. setupPlayer reads the settings from AppPrefs and picks one of three sources: a bundled
 * raw video, a static playlist of files played in turn, or a single file with optional start and
 * end trim points. Setup runs shortly after the engine is built and again when the wallpaper
 * becomes visible with no player. Hiding the wallpaper, destroying its surface or a playback error
 * releases the player. A half-second handler loop enforces the end trim point, and a broadcast can
 * mute or unmute playback.
 */
package garnotix.video.wallpaper.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import garnotix.video.wallpaper.R;

import java.io.File;
import java.util.ArrayList;

import unnamed.AppPrefs;
import unnamed.DebugLog;

public class VideoLiveWallpaperService extends WallpaperService {

    /**
     * This field belongs to the service, not the engine, so every engine the service creates reads
     * and replaces the same player.
     */
    public MediaPlayer mediaPlayer;
    /**
     * File paths used when the path pref is "Multiple". setupPlayer and onCompletion remove any
     * entry whose file no longer exists.
     */
    public static ArrayList<String> playlist = new ArrayList<String>();

    @Override
    public Engine onCreateEngine() {
        // Here an engine is created :)
        return new WallpaperEngine();
    }

    public class WallpaperEngine extends Engine implements
            MediaPlayer.OnCompletionListener,
            MediaPlayer.OnErrorListener {

        public boolean soundEnabled;
        public boolean repeatEnabled;
        public boolean scaleVideo;
        /**
         * Trim points in milliseconds. They are loaded only on the single-file path, and the other
         * paths leave whatever an earlier setup stored.
         */
        public int startPosition, endPosition;
        public String videoPath;

        /**
         * The constructor posts startTask, so the first setupPlayer runs from the handler queue
         * after construction. releasePlayer removes it if it has not run yet.
         */
        public final Handler startHandler = new Handler();
        public final Runnable startTask = new StartTask();

        public Handler positionHandler = new Handler();
        public Runnable positionTask = new PositionUpdater();

        public BroadcastReceiver receiver;

        /**
         * Index into playlist of the file now playing. setupPlayer resets it to 0 and onCompletion
         * advances it.
         */
        public int playlistIndex;

        public WallpaperEngine() {
            super();
            startHandler.post(startTask);
        }

        public void releasePlayer() {
            // Both pending tasks are cancelled first, so no queued setup or position tick runs
            // after the release. The null checks in updatePosition, onVisibilityChanged and the
            // receiver depend on the field being set to null here.
            positionHandler.removeCallbacks(positionTask);
            startHandler.removeCallbacks(startTask);
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }

        public final void startPrepared(MediaPlayer mp) {
            mediaPlayer.start();
        }

        /**
         * Prefs are read on every call, so changed settings take effect at the next setup, which
         * happens each time the wallpaper becomes visible again. Any exception is printed and
         * swallowed, and the player may then stay unprepared. A player left from an earlier setup
         * is released first.
         */
        public void setupPlayer() {
            AppPrefs prefs = AppPrefs.getInstance(getApplicationContext());
            releasePlayer();
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setSurface(getSurfaceHolder().getSurface());
            try {
                soundEnabled = prefs.getBoolean(getString(R.string.key_video_Sound), false);
                repeatEnabled = prefs.getBoolean(getString(R.string.key_video_repeat), true);
                scaleVideo = prefs.getBoolean(getString(R.string.key_video_scale), false);
                videoPath = prefs.getString(getString(R.string.key_video_path), String.valueOf(R.raw.video_1));
                mediaPlayer.reset();
                mediaPlayer.setOnCompletionListener(this);
                mediaPlayer.setOnErrorListener(this);

                // A bundled video is stored as the decimal string of its raw resource id, so
                // matching any of the eight ids picks this branch. "Multiple" and file paths go to
                // the else branch.
                if (videoPath.equalsIgnoreCase(String.valueOf(R.raw.video_1))
                        || videoPath.equalsIgnoreCase(String.valueOf(R.raw.video_2))
                        || videoPath.equalsIgnoreCase(String.valueOf(R.raw.video_3))
                        || videoPath.equalsIgnoreCase(String.valueOf(R.raw.video_4))
                        || videoPath.equalsIgnoreCase(String.valueOf(R.raw.video_5))
                        || videoPath.equalsIgnoreCase(String.valueOf(R.raw.video_6))
                        || videoPath.equalsIgnoreCase(String.valueOf(R.raw.video_7))
                        || videoPath.equalsIgnoreCase(String.valueOf(R.raw.video_8))) {

                    // Bundled video from the raw resources
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

                    String packageName = getPackageName();
                    String resourceID = String.valueOf(Integer.valueOf(videoPath));
                    Uri videoURI = Uri.parse("android.resource://" + packageName + "/" + resourceID);
                    mediaPlayer.setDataSource(VideoLiveWallpaperService.this, videoURI);

                    mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
                    mediaPlayer.prepareAsync();
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            startPrepared(mp);
                        }
                    });
                } else {
                    if (videoPath.equalsIgnoreCase("Multiple")) {
                        // Only the first entry is tried here. Example: for [a, b] with a deleted,
                        // a is removed and the recursive call plays b. Once the list is empty, the
                        // pref falls back to the first bundled video and the next call takes the
                        // resource branch.
                        if (playlist.size() > 0) {
                            playlistIndex = 0;
                            File FileVideoPath = new File(playlist.get(playlistIndex));
                            if (!FileVideoPath.exists()) {
                                playlist.remove(playlistIndex);
                                setupPlayer();
                                return;
                            } else {
                                mediaPlayer.setDataSource(playlist.get(playlistIndex));
                            }
                            if (scaleVideo) {
                                mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
                            } else {
                                mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);
                            }
                            if (soundEnabled) {
                                mediaPlayer.setVolume(1f, 1f);
                            } else {
                                mediaPlayer.setVolume(0f, 0f);
                            }
                            mediaPlayer.prepareAsync();
                            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mp) {
                                    mp.start();
                                }
                            });
                        } else {
                            prefs.putString(getString(R.string.key_video_path), String.valueOf(R.raw.video_1));
                            setupPlayer();
                        }
                    } else {
                        File FileVideoPath = new File(videoPath);
                        if (!FileVideoPath.exists()) {
                            // A missing file is handled like an empty playlist: the pref falls
                            // back to the first bundled video, and the recursive call releases
                            // this player and builds a new one.
                            prefs.putString(getString(R.string.key_video_path), String.valueOf(R.raw.video_1));
                            setupPlayer();
                            return;
                        }
                        // Both values are milliseconds and default to 0; an end of 0 means none is
                        // set.
                        startPosition = prefs.getInt(getString(R.string.key_video_start_time), 0);
                        endPosition = prefs.getInt(getString(R.string.key_video_end_time), 0);
                        mediaPlayer.setDataSource(videoPath);

                        // Unlike the other branches, this prepare is synchronous, so start, seekTo
                        // and the first updatePosition run on a ready player. A failure throws
                        // into the catch before playback starts.
                        mediaPlayer.prepare();

                        if (scaleVideo) {
                            mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
                        } else {
                            mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);
                        }

                        if (soundEnabled) {
                            mediaPlayer.setVolume(1f, 1f);
                        } else {
                            mediaPlayer.setVolume(0f, 0f);
                        }
                        mediaPlayer.start();
                        mediaPlayer.seekTo(startPosition);
                        updatePosition();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Polls every 500 ms while visible and jumps back to startPosition once a set endPosition
         * is reached. Example: with start 2000 and end 8000, a tick landing anywhere from 8000 to
         * about 8499 seeks to 2000, so the loop point can overshoot by up to one interval.
         */
        public void updatePosition() {
            if (mediaPlayer != null) {
                int current = mediaPlayer.getCurrentPosition();
                int difference = endPosition - current;

                if (endPosition > 0 && difference <= 0) {
                    mediaPlayer.seekTo(startPosition);
                }

                // Removing the old callback before posting keeps only one tick pending. Once the
                // wallpaper is hidden no tick is posted, and the loop stops until the single-file
                // setup starts it again.
                positionHandler.removeCallbacks(positionTask);
                if (isVisible()) {
                    positionHandler.postDelayed(positionTask, 500);
                }
            }
        }

        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            if (repeatEnabled) {
                if (videoPath.equalsIgnoreCase("Multiple")) {
                    // With repeat on, the index wraps. In a three-file playlist, finishing index 2
                    // moves it to 3, which is past size minus one, so index 0 plays next.
                    playlistIndex++;
                    try {
                        if (playlistIndex > playlist.size() - 1) {
                            playlistIndex = 0;
                        }
                        mediaPlayer.reset();
                        File FileVideoPath = new File(playlist.get(playlistIndex));
                        if (!FileVideoPath.exists()) {
                            // When the next file is missing, it is dropped and setupPlayer
                            // rebuilds the player from index 0.
                            playlist.remove(playlistIndex);
                            releasePlayer();
                            setupPlayer();
                            return;
                        } else {
                            mediaPlayer.setDataSource(playlist.get(playlistIndex));
                        }
                        mediaPlayer.prepareAsync();
                        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                mp.start();
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // A single file or bundled video restarts where it is. The seek is skipped
                    // when no start point was loaded.
                    mediaPlayer.start();
                    if (startPosition != 0) {
                        mediaPlayer.seekTo(startPosition);
                    }
                }
            } else {
                // Without repeat, a single file or bundled video stays finished. A playlist plays
                // through once, and the player is released after the last file.
                if (videoPath.equalsIgnoreCase("Multiple")) {
                    playlistIndex++;
                    try {
                        if (playlistIndex > (playlist.size() - 1)) {
                            releasePlayer();
                        } else {
                            if (playlistIndex > (playlist.size() - 1)) {
                                playlistIndex = 0;
                            }
                            mediaPlayer.reset();
                            File FileVideoPath = new File(playlist.get(playlistIndex));
                            if (!FileVideoPath.exists()) {
                                playlist.remove(playlistIndex);
                                setupPlayer();
                                return;
                            } else {
                                mediaPlayer.setDataSource(playlist.get(playlistIndex));
                            }
                            mediaPlayer.prepareAsync();
                            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mp) {
                                    mp.start();
                                }
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);

            // The receiver is registered here and unregistered in onDestroy, so it lives exactly
            // as long as the engine.
            IntentFilter intentFilter = new IntentFilter("com.demo.baseproject");
            receiver = new BroadcastReceiver() {

                // 110 mutes the video, 111 turns the sound back on
                @Override
                public void onReceive(Context context, Intent intent) {

                    // The player is null while hidden or after an error. A broadcast that arrives
                    // then is dropped, and the next setup applies soundEnabled again.
                    if (mediaPlayer == null) {
                        return;
                    }
                    // Any other value, including the -1 default when the extra is absent, changes
                    // nothing.
                    switch (intent.getIntExtra("action", -1)) {
                        case 110:
                            mediaPlayer.setVolume(0.0f, 0.0f);
                            break;
                        case 111:
                            mediaPlayer.setVolume(1.0f, 1.0f);
                            break;
                    }
                }
            };

            registerReceiver(receiver, intentFilter);
        }

        @Override
        public void onDestroy() {
            unregisterReceiver(receiver);
            super.onDestroy();
        }

        @Override
        public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
            // Returning true marks the error as handled, so MediaPlayer does not go on to call
            // onCompletion. The player stays null until the wallpaper next becomes visible.
            releasePlayer();
            return true;
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            DebugLog.log("onSurfaceDestroyed ", "");
            super.onSurfaceDestroyed(holder);
            // The player renders to this surface, so it is released along with it.
            releasePlayer();
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            if (visible) {
                // Hiding the wallpaper releases the player, so becoming visible again usually goes
                // through setupPlayer and reads the prefs again. The restart branch applies only
                // when a player is still held and a start point is set.
                if (mediaPlayer == null) {
                    setupPlayer();
                } else if (startPosition != 0) {
                    mediaPlayer.start();
                    mediaPlayer.seekTo(startPosition);
                }
            } else {
                if (mediaPlayer != null) {
                    mediaPlayer.pause();
                    // Releasing also cancels the pending start and position tasks, so nothing runs
                    // while the wallpaper is hidden.
                    releasePlayer();
                }
            }
        }

        /**
         * The constructor posts this once, and its run is the engine's first setupPlayer call.
         */
        public class StartTask implements Runnable {

            @Override
            public void run() {
                setupPlayer();
            }
        }

        /**
         * updatePosition posts this every 500 ms while the wallpaper is visible.
         */
        public class PositionUpdater implements Runnable {

            @Override
            public void run() {
                updatePosition();
            }
        }
    }
}
