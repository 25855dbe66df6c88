/*
 * VideoView subclass that tells an optional PlayPauseListener each time start() or pause() is
 * called, after the base VideoView call has run.
 */
package garnotix.video.wallpaper.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class CustomVideoPlayView extends VideoView {

    /**
     * Stays null until setOnPlayPauseListner is called, and while null no callbacks are made.
     */
    public PlayPauseListener playPauseListener;

    public CustomVideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void pause() {
        super.pause();
        // Fires on every pause() call, even if playback was already paused.
        if (playPauseListener != null) {
            playPauseListener.onPlaybackPaused();
        }
    }

    @Override
    public void start() {
        super.start();
        if (playPauseListener != null) {
            playPauseListener.onPlaybackStarted();
        }
    }

    public interface PlayPauseListener {
        void onPlaybackPaused();

        void onPlaybackStarted();
    }

    // Method to set the listener
    public void setOnPlayPauseListner(PlayPauseListener listener) {
        this.playPauseListener = listener;
    }
}
