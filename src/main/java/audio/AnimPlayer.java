/*
 * Wraps one AudioPlayer and maps its events onto its own Callback. Completion becomes onFinish and
 * stop becomes onReset, while play, progress and error pass straight through. play, isPlaying and
 * stop simply delegate to the AudioPlayer.
 */
package audio;

import android.content.Context;
import android.widget.ImageView;

/**
 * Plays a voice message with its speaker animation and reports play, progress (ms), end and
 * errors to its Callback; a thin front of AudioPlayer.
 */
public class AnimPlayer {

    public interface Callback {
        void onPlay();

        /**
         * Receives the value the AudioPlayer reports as progress, which is the elapsed time in
         * milliseconds.
         */
        void onProgress(int percent);

        void onError(String errorMsg);

        void onFinish();

        /**
         * Playback was stopped before its end.
         */
        void onReset();
    }

    public AudioPlayer player;
    public Callback callback;

    public AnimPlayer(Callback callback) {
        this.callback = callback;
        // The handlers read AnimPlayer.this.callback at each event instead of capturing the
        // constructor argument. Replacing or nulling the public callback field later therefore
        // changes who hears, or silences, later events.
        player = new AudioPlayer(new AudioPlayer.PlayerCallback() {
            @Override
            public void onPlay() {
                if (AnimPlayer.this.callback != null) AnimPlayer.this.callback.onPlay();
            }

            @Override
            public void onProgress(int progress) {
                if (AnimPlayer.this.callback != null) AnimPlayer.this.callback.onProgress(progress);
            }

            @Override
            public void onComplete() {
                if (AnimPlayer.this.callback != null) AnimPlayer.this.callback.onFinish();
            }

            @Override
            public void onError(String message) {
                if (AnimPlayer.this.callback != null) AnimPlayer.this.callback.onError(message);
            }

            @Override
            public void onStop() {
                if (AnimPlayer.this.callback != null) AnimPlayer.this.callback.onReset();
            }
        });
    }

    /**
     * AudioPlayer.play stops any loaded clip first, so the old clip's onReset arrives before the
     * new clip's onPlay. selfSend is passed through unchanged.
     */
    public void play(Context context, String url, ImageView animView, boolean selfSend) {
        player.play(context, url, animView, selfSend);
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public void stop() {
        player.stop();
    }
}
