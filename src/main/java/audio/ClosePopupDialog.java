/*
 * Holds at most one MediaPlayer at a time. The public methods and the player callbacks are
 * synchronized on this object, so they run one at a time. Each play builds a fresh player through
 * newPlayer, which stops the previous one first. The chosen level survives that stop, but is reset
 * to normal whenever a sound completes, fails or is stopped, so a level applies to a single sound.
 */
package audio;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.app.model.RuntimeData;
import com.app.util.MLog;

/**
 * 单个声音的播放器：播放文件、网址或 assets 里的声音，按音量等级（1 很小，走听筒；2 普通；3 稍大；4 很大）
 * 选声道与音量，并把开始、结束、出错告诉监听者。
 */
public class ClosePopupDialog implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    public interface ClosePopupListener {
        void onPlayTime(long time);

        void onPlayStop();

        void onPlayStart();

        void onPlayError(String message);

        void onPlayDestroy();

        void onPlayComplete();
    }

    /**
     * setAudioLevel clamps any value into this range of 1 to 4.
     */
    public static final int LEVEL_LOW = 1;
    public static final int LEVEL_NORMAL = 2;
    public static final int LEVEL_MIDDLE = 3;
    public static final int LEVEL_HEIGHT = 4;

    private MediaPlayer player;
    private ClosePopupListener listener;
    private int level = LEVEL_NORMAL;

    /**
     * 是否是听筒（通话）等级。
     */
    public synchronized boolean isCallLevel() {
        return level == LEVEL_LOW;
    }

    public synchronized void resetLevel() {
        level = LEVEL_NORMAL;
    }

    public synchronized void setAudioLevel(int level) {
        // For example, 0 becomes 1, the earpiece level, and 9 becomes 4.
        if (level < LEVEL_LOW) level = LEVEL_LOW;
        if (level > LEVEL_HEIGHT) level = LEVEL_HEIGHT;
        this.level = level;
    }

    public synchronized boolean isPlaying() {
        try {
            return player != null && player.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    private float volume() {
        // LEVEL_LOW falls to the default branch, so the call stream plays at full player volume.
        switch (level) {
            case LEVEL_HEIGHT:
                return 1.0f;
            case LEVEL_MIDDLE:
                return 0.8f;
            case LEVEL_NORMAL:
                return 0.6f;
            default:
                return 1.0f;
        }
    }

    private MediaPlayer newPlayer() {
        // stop() resets the level to normal, so the requested level is saved and restored here;
        // without this, every sound would play at the normal level.
        int wanted = level;
        stop();
        level = wanted;
        MediaPlayer mp = new MediaPlayer();
        // Only LEVEL_LOW uses the call stream; every other level uses the music stream.
        mp.setAudioStreamType(isCallLevel() ? AudioManager.STREAM_VOICE_CALL : AudioManager.STREAM_MUSIC);
        mp.setOnCompletionListener(this);
        mp.setOnErrorListener(this);
        return mp;
    }

    /**
     * 播放文件或网址。
     */
    public synchronized void play(String path, boolean loop, ClosePopupListener listener) {
        // The listener is replaced before newPlayer stops the old sound, so the old sound's
        // onPlayStop goes to the new listener.
        this.listener = listener;
        try {
            player = newPlayer();
            player.setDataSource(path);
            start(loop);
        } catch (Exception e) {
            fail(e);
        }
    }

    /**
     * 播放 assets 里的声音。
     */
    public synchronized void playAsset(String asset, boolean loop, ClosePopupListener listener) {
        this.listener = listener;
        try {
            Context context = RuntimeData.getInstance().getContext();
            // The asset is opened before the old player is stopped. If it is missing, the
            // exception goes to fail, which releases the old player without sending onPlayStop.
            AssetFileDescriptor fd = context.getAssets().openFd(asset);
            player = newPlayer();
            player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            // The player has already taken the descriptor, so it is closed here.
            fd.close();
            start(loop);
        } catch (Exception e) {
            fail(e);
        }
    }

    private void start(boolean loop) throws Exception {
        player.setLooping(loop);
        float v = volume();
        player.setVolume(v, v);
        // prepare is synchronous: for a network url it blocks the calling thread, while holding
        // this object's lock, until the source is ready.
        player.prepare();
        player.start();
        if (listener != null) {
            listener.onPlayStart();
            // getDuration is in milliseconds, so onPlayTime receives milliseconds.
            listener.onPlayTime(player.getDuration());
        }
    }

    private void fail(Exception e) {
        MLog.e("audio", "play failed " + e.getMessage());
        releasePlayer();
        // the level was this sound's: the earpiece (call) level does not outlast it
        resetLevel();
        if (listener != null) {
            listener.onPlayError(e.getMessage());
        }
    }

    /**
     * 停止当前播放。
     */
    public synchronized void stop() {
        if (player != null) {
            // onPlayStop is sent only for a sound that was still playing; a finished one is
            // stopped silently.
            boolean wasPlaying = isPlaying();
            releasePlayer();
            resetLevel();
            if (wasPlaying && listener != null) {
                listener.onPlayStop();
            }
        }
    }

    public synchronized void release() {
        stop();
        // Clearing the listener means later events reach no one until the next play sets a new
        // one.
        if (listener != null) {
            listener.onPlayDestroy();
            listener = null;
        }
    }

    private void releasePlayer() {
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException ignored) {
            }
            player.release();
            player = null;
        }
    }

    @Override
    public synchronized void onCompletion(MediaPlayer mp) {
        // Completion from a player other than the current one is ignored.
        if (mp != player) {
            return;
        }
        releasePlayer();
        resetLevel();
        if (listener != null) {
            listener.onPlayComplete();
        }
    }

    @Override
    public synchronized boolean onError(MediaPlayer mp, int what, int extra) {
        releasePlayer();
        resetLevel();
        if (listener != null) {
            listener.onPlayError("what " + what + " extra " + extra);
        }
        // Returning true marks the error as handled, so MediaPlayer does not call onCompletion
        // after it.
        return true;
    }
}
