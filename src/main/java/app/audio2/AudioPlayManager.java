/*
 * Plays audio from app assets or file paths through one shared MediaPlayer, sending output to the
 * speaker and requesting transient audio focus for each play. playInternal gates each request by a
 * numeric level kept in playState, resets and configures the player, and prepares it
 * synchronously. onPrepared then starts playback along with a thread that reports the position
 * every 100 ms. Error and release bring playState back to 1, and so does completion unless the
 * level is 3. Callbacks go to a single PlayStateListener, which each setListener call replaces.
 */
package app.audio2;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;

import com.app.model.RuntimeData;
import com.app.util.MLog;

public class AudioPlayManager implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {
    private static final String TAG = "AudioPlayManager";
    public MediaPlayer mediaPlayer;

    /**
     * 播放等级，低等级的播放请求不会打断高等级的播放
     */
    public int playState = 1;

    /**
     * Fetched lazily in initPlayer from the RuntimeData context and cleared again in release.
     */
    public AudioManager audioManager;

    public AudioPlayManager.PlayStateListener listener;
    /**
     * Guards the stop, reset and configure sequence in playInternal so that two calls cannot
     * interleave on the player.
     */
    public Object lock = new Object();
    public String currentUrl = "";

    public interface PlayStateListener {
        void onPlayStart();

        void onPlayStop();
        void onPlayTime(long playedTime);

        void onPlayError(String code);

        void onPlayComplete();

        void onPlayDestroy();
    }

    public static AudioPlayManager getInstance() {
        return AudioPlayManagerHolder.INSTANCE;
    }

    public void stopPlayback() {
        if (mediaPlayer != null) {
            // stop() runs only while playing; reset() always follows, returning the player to idle
            // so a new source can be set.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.reset();
            if (listener != null)
                listener.onPlayStop();
        }
    }

    public boolean isPlaying2() {
        if (mediaPlayer != null) {
            return mediaPlayer.isPlaying();
        }
        return false;
    }

    public static class AudioPlayManagerHolder {
        public static AudioPlayManager INSTANCE = new AudioPlayManager();
    }

    public boolean isPlayingState() {
        // Level 3 counts as playing here, whatever the MediaPlayer itself reports.
        return (3 == playState);
    }

    public void setPlayState(int playState) {
        // Levels only rise: with playState at 3, setPlayState(2) is ignored and setPlayState(4) is
        // kept. Only completion, error and resetState lower it.
        if (playState < this.playState)
            return;
        this.playState = playState;
    }

    public final synchronized void initPlayer() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        Context context = RuntimeData.getInstance().getContext();
        // The AudioManager is looked up once, and only when a context is available.
        if (audioManager == null && context != null) {
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }
        /* 使用扬声器播放声音 */
        audioManager.setMode(AudioManager.MODE_NORMAL);
        // Normal mode with the speakerphone on is reapplied every time a play starts.
        audioManager.setSpeakerphoneOn(true);
    }

    public void setListener(AudioPlayManager.PlayStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.reset();
        // A level-3 play keeps its level after completion, so lower-level requests stay blocked
        // until an error or release resets it. Any other level drops back to 1.
        if (playState != 3) {
            playState = 1;
        }
        if (listener != null) {
            listener.onPlayComplete();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        mp.reset();
        playState = 1;
        if (listener != null) {
            listener.onPlayError("播放出错 what :" + what + "; extra:" + extra);
        }
        // Returning false makes MediaPlayer also call onCompletion after this error, per its
        // documented contract.
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
        // A new progress thread starts for each prepared source and runs only while the player
        // reports that it is playing.
        new Thread(progressRunnable).start();
        if (listener != null) {
            listener.onPlayStart();
        }
    }

    public void playAsset(String fileName,boolean isLoop, int type) {
        // The prefix tells playInternal to open the path from assets. playFile, by contrast,
        // always uses level 1.
        playInternal("asset://" + fileName,isLoop, type);
    }

    public void playFile(String fileAbsolutePath, boolean isLoop) {
        playInternal(fileAbsolutePath,isLoop, 1);
    }

    public final void playInternal(String path, boolean isLoop, int type) {
        if (TextUtils.isEmpty(path))
            return;
        // Example: while a level-2 asset plays, playFile at level 1 returns here without touching
        // the player. A request at level 2 or higher proceeds and takes over.
        if (type < this.playState) {
            return;
        }
        this.playState = type;
        initPlayer();
        try {
            synchronized (lock) {
                // Requesting the path that is already playing stops it instead of restarting it,
                // so a repeated play call acts as a toggle.
                if (TextUtils.equals(path, this.currentUrl) && mediaPlayer.isPlaying()) {
                    stopPlayback();
                    return;
                }
                if (mediaPlayer.isPlaying()) {
                    stopPlayback();
                }
                mediaPlayer.reset();
                /* 给播放器添加播放监听器 */
                mediaPlayer.setOnPreparedListener(this);
                mediaPlayer.setOnErrorListener(this);
                mediaPlayer.setOnCompletionListener(this);
                mediaPlayer.setLooping(isLoop);
                // Set before focus is requested, so this path is recorded even if focus is
                // refused.
                currentUrl = path;
                /* 申请获得音频焦点 */
                int requestAF = audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                // The source is set and prepared only when focus is granted. A failed request
                // reports onPlayError and leaves the player reset with no source.
                if (requestAF == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    MLog.i(TAG, "申请获取焦点成功");
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    if (path.startsWith("asset://")) {
                        path = path.substring(8);
                        AssetFileDescriptor assetFileDescriptor = RuntimeData.getInstance().getContext().getAssets().openFd(path);
                        mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(),
                                assetFileDescriptor.getLength());
                    } else {
                        mediaPlayer.setDataSource(path);
                    }
                    // Synchronous prepare; playback itself is started in onPrepared through the
                    // listener registered above.
                    mediaPlayer.prepare();
                } else if (requestAF == AudioManager.AUDIOFOCUS_REQUEST_FAILED) {
                    if (listener != null) {
                        listener.onPlayError("没有权限");
                    }
                }
            }

        } catch (Exception e) {
            // Any exception tears the player down entirely, and the next playInternal builds a
            // fresh one through initPlayer.
            release();
        }
    }

    public void release() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.reset();
                mediaPlayer.release();
                // Nulling both fields makes initPlayer create a new player and look up the
                // AudioManager again on the next play.
                mediaPlayer = null;
            }
            if (audioManager != null) {
                audioManager.abandonAudioFocus(null);
                audioManager = null;
            }
            if (listener != null) {
                listener.onPlayDestroy();
            }
        } catch (Exception e) {
        }
        resetState();
    }

    public void resetState() {
        playState = 1;
    }

    public Runnable progressRunnable = new Runnable() {

        @Override
        public void run() {
            try {
                // The loop ends once the player stops playing or the field is nulled. Any other
                // exception ends the thread silently through the outer catch.
                while (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    try {
                        if (listener != null) {
                            listener.onPlayTime(mediaPlayer.getCurrentPosition());
                            MLog.e(TAG, "onPlayTime");
                        }
                        Thread.sleep(100L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
            }
        }
    };
}
