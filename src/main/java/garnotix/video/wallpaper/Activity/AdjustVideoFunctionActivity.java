/*
 * Lets the user preview and tune a wallpaper video before handing it to the system live wallpaper
 * picker. If the launching intent has a path extra, it plays that one video and shows a position
 * seek bar and a range seek bar. The range values are in milliseconds and are written to
 * preferences as start and end times. Without that extra, it shows the service's shared playlist
 * in a reorderable list and plays whichever path the adapter reports as selected. The sound,
 * repeat and scale rows flip boolean preferences, and updateOptionStates repaints them. While
 * playing, a Handler-posted runnable polls the position every 100 ms, and Done saves the path and
 * opens the picker with request code 121.
 */
package garnotix.video.wallpaper.Activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;

import garnotix.video.wallpaper.Adapter.MultiVideoAdapter;
import garnotix.video.wallpaper.R;
import garnotix.video.wallpaper.service.VideoLiveWallpaperService;
import garnotix.video.wallpaper.utils.CustomRecyclerView;
import garnotix.video.wallpaper.utils.CustomVideoPlayView;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdapterTouchCallback;
import unnamed.AppPrefs;
import unnamed.OnRangeChangeListener;
import unnamed.PermissionHelper;
import unnamed.TimeFormatter;
import unnamed.VideoListListener;

public class AdjustVideoFunctionActivity extends AppCompatActivity
        implements SeekBar.OnSeekBarChangeListener,
        VideoListListener,
        CustomVideoPlayView.PlayPauseListener,
        View.OnClickListener {

    public CustomVideoPlayView videoPlayer;
    public ImageView playIcon;
    public AppCompatTextView infoText;
    public LinearLayout emptyViewLayout;
    public LinearLayout seekBarLayout;
    public CrystalRangeSeekbar rangeSeekBar;
    public SeekBar videoSeekBar;
    public ImageView doneButton;
    public RelativeLayout videoViewLayout;
    public FloatingActionButton soundFab;
    public LinearLayout soundLayout;
    public LinearLayout repeatLayout;
    public FloatingActionButton repeatFab;
    public FloatingActionButton scaleFab;
    public LinearLayout scaleLayout;
    public AppCompatTextView soundText;
    public AppCompatTextView repeatText;
    public AppCompatTextView scaleText;
    public LinearLayout videoOptionLayout;
    public AppCompatTextView startTimeText;
    public AppCompatTextView endTimeText;
    public AppPrefs preferences;
    public MultiVideoAdapter adapter;
    public CustomRecyclerView videoRecyclerView;
    public ItemTouchHelper itemTouchHelper;
    /**
     * When the launching intent has no path extra, this default stays, so Done and a cancelled
     * picker both write this literal under the video path key.
     */
    public String lastPath = "Multiple";
    public ImageView backButton;
    /**
     * Built with the no-argument constructor while the activity is constructed, so it posts to
     * that thread's looper; ProgressUpdater updates views from these posts.
     */
    public Handler handler = new Handler();
    /**
     * Last playback position in milliseconds, written by the poller, by a drag release and by
     * applyRange.
     */
    public int currentPosition;
    /**
     * One shared instance; scheduleProgressUpdate and every removeCallbacks call use this same
     * object, which is what lets a removal cancel the pending post.
     */
    public Runnable progressRunnable = new ProgressUpdater();

    // Treats progress as a percentage of totalTime (ms) and returns whole seconds in ms.
    public int computePosition(int progress, int totalTime) {
        // Seconds are truncated before and after scaling: progress 50 with totalTime 7500 gives
        // 7500/1000 = 7, then 0.5 * 7 = 3.5, cast to 3, returned as 3000.
        return (int) ((progress / 100.0) * (totalTime / 1000)) * 1000;
    }

    /**
     * Must run after setContentView because every lookup searches the inflated layout; done, the
     * video area and the three option rows all route to this activity's onClick, while back has
     * its own listener.
     */
    public final void bindViews() {
        repeatFab = findViewById(R.id.fabRepeat);
        scaleFab = findViewById(R.id.fabScale);
        soundFab = findViewById(R.id.fabSound);
        soundText = findViewById(R.id.tvSound);
        repeatText = findViewById(R.id.tvRepeat);
        scaleText = findViewById(R.id.tvScale);
        infoText = findViewById(R.id.tvMultiVideoInfoText);
        videoRecyclerView = findViewById(R.id.rvMultiVideo);
        startTimeText = findViewById(R.id.tvStartTime);
        endTimeText = findViewById(R.id.tvEndTime);
        backButton = findViewById(R.id.Iv_back_save);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdjustVideoFunctionActivity.this.onBackPressed();
            }
        });
        videoPlayer = findViewById(R.id.videoplayer);
        playIcon = findViewById(R.id.ic_play);
        emptyViewLayout = findViewById(R.id.llEmptyViewMain);
        seekBarLayout = findViewById(R.id.llSeekBar);
        rangeSeekBar = findViewById(R.id.rangeSeekBarVideo);
        videoSeekBar = findViewById(R.id.sbVideo);
        doneButton = findViewById(R.id.tvDone);
        doneButton.setOnClickListener(this);
        videoViewLayout = findViewById(R.id.rlVideoView);
        videoViewLayout.setOnClickListener(this);
        videoOptionLayout = findViewById(R.id.llVideoOption);
        soundLayout = findViewById(R.id.llSound);
        soundLayout.setOnClickListener(this);
        repeatLayout = findViewById(R.id.llRepeat);
        repeatLayout.setOnClickListener(this);
        scaleLayout = findViewById(R.id.llScale);
        scaleLayout.setOnClickListener(this);
    }

    public void openLiveWallpaperPicker() {
        Intent intent = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
        // The picker is asked to preview VideoLiveWallpaperService, and 121 is the request code
        // onActivityResult matches to handle the picker's outcome.
        intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(this, VideoLiveWallpaperService.class));
        startActivityForResult(intent, 121);
    }

    /**
     * Paired with the fade-out in onPlaybackStarted: the icon is shown while it fades and set
     * INVISIBLE when the fade ends.
     */
    public class HideIconOnEndListener implements Animation.AnimationListener {
        @Override
        public void onAnimationEnd(Animation animation) {
            AdjustVideoFunctionActivity.this.playIcon.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onAnimationStart(Animation animation) {
            AdjustVideoFunctionActivity.this.playIcon.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }

    /**
     * Paired with the pause fade-in; it only makes the icon visible as the fade begins, and
     * fillAfter keeps it opaque afterwards.
     */
    public class ShowIconOnStartListener implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) {
            AdjustVideoFunctionActivity.this.playIcon.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On success this screen closes and the service is marked on. On cancel
        // the path key is rewritten with lastPath.
        if (requestCode == 121) {
            if (resultCode == RESULT_OK) {
                // onBackPressed runs first, but the permission request and the flag write below
                // still execute within this same call.
                onBackPressed();
                PermissionHelper.requestPermissions(this);
                preferences.putBoolean(getString(R.string.isServiceOn), true);
                return;
            }
            preferences.putString(getString(R.string.key_video_path), lastPath);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llRepeat:
                // Each toggle reads with the same default that updateOptionStates uses (repeat
                // true, sound and scale false), so the first tap flips what the screen shows; with
                // no stored repeat value it reads true, stores false and the button turns gray.
                // Keep both places in step when changing a default.
                preferences.putBoolean(getString(R.string.key_video_repeat), !preferences.getBoolean(getString(R.string.key_video_repeat), true));
                updateOptionStates();
                return;
            case R.id.llScale:
                preferences.putBoolean(getString(R.string.key_video_scale), !preferences.getBoolean(getString(R.string.key_video_scale), false));
                updateOptionStates();
                return;
            case R.id.llSound:
                preferences.putBoolean(getString(R.string.key_video_Sound), !preferences.getBoolean(getString(R.string.key_video_Sound), false));
                updateOptionStates();
                return;
            case R.id.rlVideoView:
                if (videoPlayer.isPlaying()) {
                    videoPlayer.pause();
                    return;
                } else {
                    videoPlayer.start();
                    return;
                }
            case R.id.tvDone:
                // The path is written before the picker opens; if the picker is cancelled,
                // onActivityResult writes the same lastPath again.
                preferences.putString(getString(R.string.key_video_path), lastPath);
                openLiveWallpaperPicker();
                return;
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adjust_video_function);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // preferences must exist before updateOptionStates reads it, bindViews must run before
        // that so the option views exist, and setupPlayer comes last because its listeners use
        // both.
        preferences = AppPrefs.getInstance(getApplicationContext());
        bindViews();
        updateOptionStates();
        setupPlayer();
    }

    @Override
    public void onDestroy() {
        // Playback is stopped and the pending poll removed before teardown, so ProgressUpdater
        // does not run again after destruction.
        videoPlayer.stopPlayback();
        handler.removeCallbacks(progressRunnable);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        videoPlayer.pause();
    }

    @Override
    public void onPlaybackPaused() {
        // Polling stops first, so the position display freezes at the paused spot.
        if (handler != null && progressRunnable != null) {
            handler.removeCallbacks(progressRunnable);
        }
        // The 500 ms fade takes the icon from transparent to opaque, and fillAfter keeps the final
        // alpha. The listener is attached after startAnimation and still takes effect, because a
        // view animation begins on the next drawn frame.
        Animation fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
        fadeInAnimation.setDuration(500);
        fadeInAnimation.setFillAfter(true);
        playIcon.startAnimation(fadeInAnimation);
        fadeInAnimation.setAnimationListener(new ShowIconOnStartListener());
    }

    @Override
    public void onPlaybackStarted() {
        // Polling restarts on each start; scheduleProgressUpdate drops any pending post first, so
        // repeated starts still leave a single loop.
        scheduleProgressUpdate();
        Animation fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
        fadeOutAnimation.setDuration(500);
        fadeOutAnimation.setFillAfter(true);
        playIcon.startAnimation(fadeOutAnimation);
        fadeOutAnimation.setAnimationListener(new HideIconOnEndListener());
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Both bars count milliseconds because onPrepared sets both maxima to the duration. With a
        // selected range of 2000 to 8000, any progress above 8000 pauses the video and seeks back
        // to 2000.
        if (seekBar.getProgress() > rangeSeekBar.getSelectedMaxValue().intValue()) {
            videoPlayer.pause();
            videoPlayer.seekTo(rangeSeekBar.getSelectedMinValue().intValue());
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Both bounds are inclusive: with a range of 2000 to 8000, releasing at 2000 or 8000 snaps
        // the bar and the player to 2000. Releasing at 5000 seeks there and resumes polling only
        // if the player is still playing.
        if (seekBar.getProgress() >= rangeSeekBar.getSelectedMaxValue().intValue() || seekBar.getProgress() <= rangeSeekBar.getSelectedMinValue().intValue()) {
            seekBar.setProgress(rangeSeekBar.getSelectedMinValue().intValue());
            videoPlayer.seekTo(rangeSeekBar.getSelectedMinValue().intValue());
            return;
        }
        // The pending poll is removed before seeking so it cannot overwrite the bar with the old
        // position while the seek is applied.
        handler.removeCallbacks(progressRunnable);
        currentPosition = seekBar.getProgress();
        videoPlayer.seekTo(seekBar.getProgress());
        if (videoPlayer.isPlaying()) {
            scheduleProgressUpdate();
        }
    }

    @Override
    public void onVideoListChanged(List<String> updatedList) {
        // The raw cast needs updatedList to be an ArrayList at runtime, or it throws
        // ClassCastException; the service then holds this same list object.
        VideoLiveWallpaperService.playlist = (ArrayList) updatedList;
    }

    public void scheduleProgressUpdate() {
        try {
            // Removing first means at most one post of progressRunnable is pending, so repeated
            // calls never make the 100 ms loop run faster.
            handler.removeCallbacks(progressRunnable);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        handler.postDelayed(progressRunnable, 100);
    }

    public final void setupPlayer() {
        // Listeners are registered before any setVideoPath call, so the prepared and completion
        // callbacks for the first video reach this activity.
        videoPlayer.setOnPlayPauseListner(this);
        videoPlayer.setOnPreparedListener(new PreparedListener());
        videoSeekBar.setOnSeekBarChangeListener(this);
        videoPlayer.setOnCompletionListener(new CompletionListener());
        Intent videoIntent = getIntent();
        if (videoIntent != null) {
            if (videoIntent.hasExtra(getString(R.string.path))) {
                // Single-video mode: lastPath takes the intent's path, and the player is moved to
                // 1 ms before any playback.
                lastPath = videoIntent.getStringExtra(getString(R.string.path));
                videoPlayer.setVideoPath(lastPath);
                videoPlayer.seekTo(1);
                seekBarLayout.setVisibility(View.VISIBLE);
                videoRecyclerView.setVisibility(View.GONE);
                infoText.setVisibility(View.GONE);
            } else {
                infoText.setVisibility(View.GONE);
                seekBarLayout.setVisibility(View.GONE);
                videoRecyclerView.setVisibility(View.VISIBLE);
                // Playlist mode: setupVideoList must build the adapter before AdapterTouchCallback
                // receives it on the next line.
                setupVideoList();
                itemTouchHelper = new ItemTouchHelper(new AdapterTouchCallback(adapter));
                itemTouchHelper.attachToRecyclerView(videoRecyclerView);
            }
        }
        rangeSeekBar.setOnRangeSeekbarChangeListener(new OnRangeChangeListener() {
            @Override
            public void onRangeChanged(Number minValue, Number maxValue) {
                // Any range change pauses playback before the new bounds are applied, and playback
                // stays paused until it is started again.
                AdjustVideoFunctionActivity.this.videoPlayer.pause();
                AdjustVideoFunctionActivity.this.applyRange(minValue, maxValue);
            }
        });
    }

    public final void setupVideoList() {
        videoRecyclerView.setEmptyView(emptyViewLayout);
        videoRecyclerView.setEmptyMessage("Please wait", true);
        // Needs a non-empty service playlist, since get(0) throws IndexOutOfBoundsException on an
        // empty one; the first entry is loaded as the preview.
        videoPlayer.setVideoPath(VideoLiveWallpaperService.playlist.get(0));
        videoPlayer.seekTo(1);
        // The adapter receives the service's playlist object itself, and a selection switches the
        // player to that path at 1 ms.
        adapter = new MultiVideoAdapter(this, VideoLiveWallpaperService.playlist, this) {
            @Override
            public void onVideoSelected(int position, String vidPath) {
                AdjustVideoFunctionActivity.this.videoPlayer.setVideoPath(vidPath);
                AdjustVideoFunctionActivity.this.videoPlayer.seekTo(1);
            }
        };
        videoRecyclerView.setAdapter(adapter);
        videoRecyclerView.setEmptyData(false);
    }

    public final void updateOptionStates() {
        // Each option repaints its text, icon and tint from its stored boolean, using the primary
        // color when on and gray when off; these defaults must match the ones in onClick.
        if (preferences.getBoolean(getString(R.string.key_video_Sound), false)) {
            soundText.setText(R.string.sound_on);
            soundFab.setImageResource(R.drawable.iv_sound_on);
            soundFab.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorPrimary)));
            soundText.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        } else {
            soundFab.setImageResource(R.drawable.iv_sound_off);
            soundFab.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.gray)));
            soundText.setTextColor(ContextCompat.getColor(this, R.color.gray));
            soundText.setText(R.string.sound_off);
        }
        if (preferences.getBoolean(getString(R.string.key_video_repeat), true)) {
            repeatText.setText(R.string.repeat_on);
            repeatText.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            repeatFab.setImageResource(R.drawable.iv_repeat_on);
            repeatFab.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorPrimary)));
        } else {
            repeatText.setText(R.string.repeat_off);
            repeatText.setTextColor(ContextCompat.getColor(this, R.color.gray));
            repeatFab.setImageResource(R.drawable.iv_repeat_off);
            repeatFab.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.gray)));
        }
        if (preferences.getBoolean(getString(R.string.key_video_scale), false)) {
            scaleText.setText(R.string.scale_on);
            scaleText.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            scaleFab.setImageResource(R.drawable.iv_scale_on);
            scaleFab.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorPrimary)));
            // Returning here skips the scale-off painting below.
            return;
        }
        scaleText.setText(R.string.scale_off);
        scaleText.setTextColor(ContextCompat.getColor(this, R.color.gray));
        scaleFab.setImageResource(R.drawable.iv_scale_off);
        scaleFab.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.gray)));
    }

    /**
     * Values are milliseconds from the range bar. With min 3000 and max 9000, both labels are
     * formatted, the player and position bar move to 3000, and 3000 and 9000 are stored as the
     * start and end times.
     */
    public final void applyRange(Number minValue, Number maxValue) {
        startTimeText.setText(TimeFormatter.formatTime(minValue.longValue()));
        endTimeText.setText(TimeFormatter.formatTime(maxValue.longValue()));
        videoPlayer.seekTo(minValue.intValue());
        videoSeekBar.setProgress(minValue.intValue());
        currentPosition = minValue.intValue();
        preferences.putInt(getString(R.string.key_video_start_time), minValue.intValue());
        preferences.putInt(getString(R.string.key_video_end_time), maxValue.intValue());
    }

    /**
     * When the video ends, polling stops, the player rewinds to the selected start and the play
     * icon fades back in; nothing here starts playback again.
     */
    public class CompletionListener implements MediaPlayer.OnCompletionListener {

        public class CompletionAnimationListener implements Animation.AnimationListener {
            @Override
            public void onAnimationStart(Animation animation) {
                AdjustVideoFunctionActivity.this.playIcon.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        }

        @Override
        public void onCompletion(MediaPlayer mp) {
            if (handler != null && progressRunnable != null) {
                handler.removeCallbacks(progressRunnable);
            }

            // Rewinds to the range start rather than zero, so the next start begins inside the
            // selected range.
            videoPlayer.seekTo(rangeSeekBar.getSelectedMinValue().intValue());
            Animation fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);

            fadeInAnimation.setDuration(500);
            fadeInAnimation.setFillAfter(true);

            playIcon.startAnimation(fadeInAnimation);
            fadeInAnimation.setAnimationListener(new CompletionAnimationListener());
        }
    }

    public class PreparedListener implements MediaPlayer.OnPreparedListener {
        @Override
        public void onPrepared(MediaPlayer mp) {
            try {
                mp.seekTo(100);
                // Setting both maxima to the duration is what keeps the seek bar, the range bar
                // and the stored times in the same millisecond units.
                videoSeekBar.setMax(mp.getDuration());
                rangeSeekBar.setMaxValue(mp.getDuration());
                computePosition(mp.getDuration(), mp.getDuration());
                startTimeText.setText(TimeFormatter.formatTime(mp.getCurrentPosition()));
                endTimeText.setText(TimeFormatter.formatTime(mp.getDuration()));
                // Each preparation overwrites the stored start and end with the current position
                // and the full duration, so switching videos replaces any range saved earlier; a
                // 15000 ms clip stores an end of 15000.
                preferences.putInt(getString(R.string.key_video_start_time), mp.getCurrentPosition());
                preferences.putInt(getString(R.string.key_video_end_time), mp.getDuration());
            } catch (Throwable e) {
                // Any exception during this setup is only logged, and the bars keep whatever state
                // they had reached.
                e.printStackTrace();
            }
        }
    }

    // Refreshes the position display every 100 ms and pauses at the selected end.
    public class ProgressUpdater implements Runnable {
        @Override
        public void run() {
            currentPosition = videoPlayer.getCurrentPosition();
            startTimeText.setText(TimeFormatter.formatTime(videoPlayer.getCurrentPosition()));
            videoSeekBar.setProgress(currentPosition);
            // The next run is posted before the end check, so the loop keeps going after this
            // pause until something removes progressRunnable.
            handler.postDelayed(this, 100);
            if (rangeSeekBar.getSelectedMaxValue().intValue() == videoPlayer.getCurrentPosition()) {
                videoPlayer.pause();
            }
        }
    }
}
