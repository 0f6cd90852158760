package audio;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.app.svga.SVGAImageView;

/**
 * Plays one voice clip at a time (a chat voice message, a profile voice, a voice post) with
 * MediaPlayer. While a clip plays, the given animation view shows its svga animation (or runs its
 * frame animation) and the play icon is selected; when it ends or is stopped, the animation view
 * gets the stop icon back. The callback hears play, pause, progress (elapsed ms), completion,
 * stop and errors.
 */
public class AudioPlayer {

    /**
     * Playback events; override the ones needed.
     */
    public abstract static class PlayerCallback {
        public void onPlay() {
        }

        public void onPause() {
        }

        /**
         * Elapsed time of the clip in milliseconds.
         */
        public void onProgress(int progress) {
        }

        public void onComplete() {
        }

        public void onStop() {
        }

        public void onError(String message) {
        }
    }

    public MediaPlayer mediaPlayer;
    public PlayerCallback callback;
    public boolean playing = false;
    public boolean autoPlay = true;
    public int icon = 0;
    public ImageView animView;
    public View playIcon;
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Reports the position every 100ms on the main thread while playing, and stops rescheduling
     * once playing is false or the player is gone.
     */
    public Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null && playing) {
                try {
                    if (callback != null) {
                        callback.onProgress(mediaPlayer.getCurrentPosition());
                    }
                } catch (IllegalStateException e) {
                    return;
                }
                handler.postDelayed(this, 100);
            }
        }
    };

    public AudioPlayer() {
    }

    public AudioPlayer(PlayerCallback callback) {
        this.callback = callback;
    }

    public void setCallback(PlayerCallback callback) {
        this.callback = callback;
    }

    /**
     * The icon the animation view shows when the clip is not playing.
     */
    public void setIcon(int icon) {
        this.icon = icon;
    }

    /**
     * With auto play off, play only prepares the clip; start() plays it.
     */
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public boolean isPlaying() {
        return playing;
    }

    /**
     * Plays url (a file:// uri, a path or an http url), showing the svga animation svgaName on
     * animView while it plays; playIcon is selected while it plays.
     */
    public void play(Context context, String url, ImageView animView, View playIcon, String svgaName) {
        // stop first, so only one clip plays and the old views are reset before the new ones are
        // taken.
        stop();
        // The views are set before start, so the completion and error listeners reset these views.
        this.animView = animView;
        this.playIcon = playIcon;
        // On failure the callback has already heard onError, and no animation starts.
        if (!start(context, url)) {
            return;
        }
        // The svga animation runs only when both an SVGAImageView and a name are given; otherwise
        // the view's frame animation runs.
        if (animView instanceof SVGAImageView && !TextUtils.isEmpty(svgaName)) {
            animView.setVisibility(View.VISIBLE);
            ((SVGAImageView) animView).loadFromString(svgaName);
        } else {
            startFrameAnimation(animView);
        }
        if (playIcon != null) {
            playIcon.setSelected(true);
        }
    }

    /**
     * Plays url, running the frame animation of soundView (if it has one) while it plays.
     */
    public void play(Context context, String url, ImageView soundView, boolean selfSend) {
        stop();
        this.animView = soundView;
        // Cleared so that the end of this clip does not deselect a play icon from an earlier call.
        this.playIcon = null;
        if (!start(context, url)) {
            return;
        }
        startFrameAnimation(soundView);
    }

    public final void startFrameAnimation(ImageView view) {
        if (view == null) {
            return;
        }
        Drawable drawable = view.getDrawable();
        // Only an AnimationDrawable is animated; other drawables stay still.
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
    }

    public final boolean start(Context context, String url) {
        // An empty url reports an error and creates no player.
        if (TextUtils.isEmpty(url)) {
            if (callback != null) {
                callback.onError("audio url is empty");
            }
            return false;
        }
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            if (url.startsWith("file://")) {
                mediaPlayer.setDataSource(url.substring("file://".length()));
            } else if (url.startsWith("http://") || url.startsWith("https://")) {
                mediaPlayer.setDataSource(context, Uri.parse(url));
            } else {
                mediaPlayer.setDataSource(url);
            }
            // Views are reset and the player released before onComplete, so the callback can start
            // another clip at once; no onStop follows.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    playing = false;
                    resetViews();
                    releasePlayer();
                    if (callback != null) {
                        callback.onComplete();
                    }
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    playing = false;
                    resetViews();
                    releasePlayer();
                    if (callback != null) {
                        callback.onError("play error " + what + "," + extra);
                    }
                    // true marks the error as handled, so MediaPlayer does not also call the
                    // completion listener.
                    return true;
                }
            });
            // prepare is synchronous; for an http url it blocks the calling thread while it
            // buffers.
            mediaPlayer.prepare();
            // With auto play off, the clip stays prepared and playing stays false until resume.
            if (autoPlay) {
                resume();
            }
            return true;
        } catch (Exception e) {
            // A failed setup releases the half-built player; the animation has not started yet.
            playing = false;
            releasePlayer();
            if (callback != null) {
                callback.onError(e.getMessage());
            }
            return false;
        }
    }

    /**
     * Starts or resumes a prepared or paused clip.
     */
    public void resume() {
        // A second resume while playing is ignored, so progressTask is not posted twice from here.
        if (mediaPlayer == null || playing) {
            return;
        }
        mediaPlayer.start();
        playing = true;
        if (callback != null) {
            callback.onPlay();
        }
        handler.post(progressTask);
    }

    public void pause() {
        if (mediaPlayer != null && playing) {
            mediaPlayer.pause();
            playing = false;
            handler.removeCallbacks(progressTask);
            if (callback != null) {
                callback.onPause();
            }
        }
    }

    public void stop() {
        // onStop goes out only when a player existed, paused or prepared ones included; stopping
        // an idle player is silent.
        boolean wasActive = mediaPlayer != null;
        if (mediaPlayer != null) {
            try {
                // A paused or only prepared player is released without calling stop.
                if (playing) {
                    mediaPlayer.stop();
                }
            } catch (IllegalStateException e) {
                // already stopped
            }
        }
        playing = false;
        handler.removeCallbacks(progressTask);
        resetViews();
        releasePlayer();
        if (wasActive && callback != null) {
            callback.onStop();
        }
    }

    /**
     * Stops the clip and forgets the views it was shown on.
     */
    public void reset() {
        stop();
        animView = null;
        playIcon = null;
    }

    public void release() {
        stop();
        animView = null;
        playIcon = null;
    }

    public final void releasePlayer() {
        if (mediaPlayer != null) {
            try {
                // Errors from release are ignored; the field is nulled either way, so later calls
                // see no player.
                mediaPlayer.release();
            } catch (Exception e) {
                // ignore
            }
            mediaPlayer = null;
        }
    }

    public final void resetViews() {
        if (animView != null) {
            // SVGA views stop their animation; other views rewind a frame animation to its first
            // frame.
            if (animView instanceof SVGAImageView) {
                ((SVGAImageView) animView).stopAnimation(true);
            } else {
                Drawable drawable = animView.getDrawable();
                if (drawable instanceof AnimationDrawable) {
                    ((AnimationDrawable) drawable).stop();
                    ((AnimationDrawable) drawable).selectDrawable(0);
                }
            }
            // The stop icon replaces the image only when one was set; with 0 the view keeps the
            // frame the animation left.
            if (icon != 0) {
                animView.setImageResource(icon);
            }
        }
        if (playIcon != null) {
            playIcon.setSelected(false);
        }
    }
}
