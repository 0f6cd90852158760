/*
 * Extends the library VideoView with three optional behaviours. setUrl decides whether a network
 * url plays through the ijk disk cache, and records the cache file that setOptions later hands to
 * the player. start and resume request audio focus, and release gives it up; hasAudioFocus keeps
 * the request and the release from repeating. A PlayGuard, when set, can block start but not
 * resume.
 */
package com.app.player;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.app.player.ikj.CustomIjkMediaPlayer;
import com.dueeeke.videoplayer.player.AbstractPlayer;
import com.dueeeke.videoplayer.player.VideoView;

import java.io.File;
import java.util.Map;

/**
 * The app's video view: it may cache what it plays on disk (through the ijk player's cache), take
 * the audio focus while it plays, ask a guard whether it may start, and move itself into another
 * container.
 */
public class MyVideoView<P extends AbstractPlayer> extends VideoView<P> {

    /** Decides whether playback may start now. */
    public interface PlayGuard {
        boolean canPlay();
    }

    public boolean canCache = true;
    public boolean enableAudioFocus = true;
    public PlayGuard playGuard;
    /**
     * Set by setUrl only for cached http(s) urls and read by setOptions; cleared on each setUrl
     * and after release.
     */
    public String cacheFile;
    public boolean hasAudioFocus;

    public final AudioManager.OnAudioFocusChangeListener focusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                // A permanent loss clears the flag so the next start asks again. A transient loss
                // keeps it set. Both pause, and nothing here resumes when focus returns.
                hasAudioFocus = hasAudioFocus && focusChange != AudioManager.AUDIOFOCUS_LOSS;
                if (isPlaying()) {
                    pause();
                }
            }
        }
    };

    public MyVideoView(Context context) {
        super(context);
    }

    public MyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCanCache(boolean canCache) {
        this.canCache = canCache;
    }

    public void setEnableAudioFocus(boolean enable) {
        enableAudioFocus = enable;
        // Turning focus handling off also gives up any focus already held.
        if (!enable) {
            abandonAudioFocus();
        }
    }

    public void setCallback(PlayGuard guard) {
        playGuard = guard;
    }

    /** Moves this view into the given container, filling it. */
    public void setRootView(ViewGroup root) {
        ViewParent parent = getParent();
        // Already in root: nothing moves, so a view that is in place is never removed and added
        // again.
        if (parent == root) {
            return;
        }
        // Detaches first, because addView throws while another parent still holds the view.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
        if (root != null) {
            root.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Puts this view in a list row's player container: where the row already holds it (the lists
     * add it to the row's prepare view, inside the container, and later detach it from there) it
     * stays; otherwise it moves in, filling the container, beneath the row's other children
     * (index 0) so its cover and controls draw on top, or above them when onTop.
     */
    public void setPlayerContainer(ViewGroup container, boolean onTop) {
        ViewParent parent = getParent();
        // Walks up from the parent, so sitting anywhere inside the container counts, not only as a
        // direct child.
        for (ViewParent p = parent; p != null; p = p.getParent()) {
            if (p == container) {
                return;
            }
        }
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
        // Index -1 appends the view last, so it draws above its siblings.
        container.addView(this, onTop ? -1 : 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Network videos go through the player's disk cache when caching is on. */
    @Override
    public void setUrl(String url, Map<String, String> headers) {
        cacheFile = null;
        // Only http and https urls are cached; file paths and other schemes play as given.
        if (canCache && url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
            File dir = new File(getContext().getCacheDir(), "video-cache");
            if (dir.isDirectory() || dir.mkdirs()) {
                // The file name is the url's hashCode in hex; for example, a hash of 255 gives
                // "ff".
                cacheFile = new File(dir, Integer.toHexString(url.hashCode())).getAbsolutePath();
                // If the directory cannot be made, the url stays plain and cacheFile stays null,
                // so no cache options are set.
                url = "ijkio:cache:ffio:" + url;
            }
        }
        super.setUrl(url, headers);
    }

    @Override
    protected void setOptions() {
        super.setOptions();
        // Other player types get none of these options.
        if (cacheFile != null && mMediaPlayer instanceof CustomIjkMediaPlayer) {
            CustomIjkMediaPlayer player = (CustomIjkMediaPlayer) mMediaPlayer;
            player.setFormatOption("cache_file_path", cacheFile);
            // The map file sits beside the cache file; the two flags ask the player to read an
            // existing map and to save it automatically.
            player.setFormatOption("cache_map_path", cacheFile + ".map");
            player.setFormatOptionLong("parse_cache_map", 1L);
            player.setFormatOptionLong("auto_save_map", 1L);
        }
    }

    @Override
    public void start() {
        // When the guard refuses, neither focus is requested nor playback started.
        if (playGuard != null && !playGuard.canPlay()) {
            return;
        }
        // Focus is requested before starting, but a denied request does not stop playback.
        requestAudioFocus();
        super.start();
    }

    @Override
    public void resume() {
        requestAudioFocus();
        super.resume();
    }

    @Override
    public void release() {
        // Focus is given up only after the player has been released.
        super.release();
        abandonAudioFocus();
        onStateReset();
    }

    /** Called once the player has been released and its state reset. */
    public void onStateReset() {
        cacheFile = null;
    }

    public void requestAudioFocus() {
        // Skipped when focus handling is off or focus is already held, so repeated starts ask only
        // once.
        if (!enableAudioFocus || hasAudioFocus) {
            return;
        }
        AudioManager am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        // Asks for lasting focus on the music stream; only a granted answer sets the flag.
        if (am != null && am.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            hasAudioFocus = true;
        }
    }

    public void abandonAudioFocus() {
        if (!hasAudioFocus) {
            return;
        }
        AudioManager am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        if (am != null) {
            am.abandonAudioFocus(focusListener);
        }
        // The flag is cleared even when no AudioManager was found.
        hasAudioFocus = false;
    }
}
