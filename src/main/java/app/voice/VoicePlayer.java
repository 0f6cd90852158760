/*
 * Plays a local voice file for a chat bubble and drives the bubble animation with it. play()
 * either toggles pause and resume when the same path is already loaded, or tears down the previous
 * session with release2, sets up a MediaPlayer and AudioManager, requests transient audio focus
 * and prepares the file. preparedListener then starts playback and the VoiceAnimator, while the
 * completion and error callbacks release the player and stop the animation. Outcomes reach the
 * caller through PlayListener, and path, mediaPlayer, audioManager and playing are shared by play,
 * the callbacks and pause/resume.
 */
package app.voice;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import java.io.File;

/**
 * 语音文件的播放控制
 *
 */

public class VoicePlayer {

    //MediaPlayer 播放的语音文件路径
    private String path;

    private MediaPlayer mediaPlayer;

    /**
     * Created once and reused across clips; it gets the same PlayListener, so frame and stop
     * events reach the caller.
     */
    private VoiceAnimator animator;

    //是否是我的语音
    private boolean rightSide;

    /**
     * Only play() holds this lock; the callbacks and pause/resume do not.
     */
    private Object lock = new Object();

    private PlayListener listener;
    private AudioManager audioManager;
    private ImageView imageView;
    /**
     * Read only by deleteFile, which play calls when setting up playback throws.
     */
    private boolean deleteAfterPlay = false;

    /**
     * Set true in onPrepared and resume, false on pause, completion and error; play uses it to
     * choose between pause and resume.
     */
    private boolean playing;

    public VoicePlayer(PlayListener listener) {
        this.listener = listener;
    }

    public void setDeleteAfterPlay(Boolean deleteAfterPlay) {
        this.deleteAfterPlay = deleteAfterPlay;
    }

    /**
     * 播放
     *
     * @param context
     * @param localPath  语音文件路径
     * @param imageView  语音图标
     * @param rightSide: 是否是我的语音
     */
    public void play(Context context, String localPath, ImageView imageView, boolean rightSide) {
        synchronized (lock) {
            // Toggling needs the player still alive: completion and error release it and null
            // mediaPlayer, so tapping the same clip after it ends starts it again from the
            // beginning.
            if (TextUtils.equals(path, localPath) && mediaPlayer != null && audioManager != null) {
                //同一语音再次播放时切换暂停/继续
                if (playing) {
                    pause();
                } else {
                    resume();
                }
                return;
            }

            // Clears the previous clip's animation, player, audio focus, image view and path
            // before switching.
            release2();
            path = localPath;


            if (animator == null) {
                animator = new VoiceAnimator(listener);
            }


            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            } else {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.reset();
            }

            if (audioManager == null) {
                audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            }

            // Normal mode with the speakerphone on routes playback to the loudspeaker.
            audioManager.setMode(AudioManager.MODE_NORMAL);
            audioManager.setSpeakerphoneOn(true);

            mediaPlayer.setOnPreparedListener(preparedListener);
            mediaPlayer.setOnErrorListener(errorListener);
            mediaPlayer.setOnCompletionListener(completionListener);

            this.imageView = imageView;
            this.rightSide = rightSide;

            try {
                //Audio focus is requested immediately before playback starts, and abandoned as soon as playback stops
                int result = audioManager.requestAudioFocus(null,
                        // Use the music stream.
                        AudioManager.STREAM_MUSIC,
                        // Request transient focus.
                        AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);


                // The file is loaded only once focus is granted, and playback itself starts in
                // preparedListener; a result other than granted or failed loads and reports
                // nothing.
                if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    Log.i("vela", "申请获取焦点成功");
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    mediaPlayer.setDataSource(localPath);
                    mediaPlayer.prepare();

                } else if (result == AudioManager.AUDIOFOCUS_REQUEST_FAILED) {
                    if (listener != null) {
                        listener.onError("播放出错:AUDIOFOCUS_REQUEST_FAILED");
                    }
                }
            } catch (Exception e) {
                // A failure here removes the file when deleteAfterPlay is set, then reports the
                // exception message.
                deleteFile(localPath);
                if (listener != null) {
                    listener.onError("播放出错:" + e.getMessage());
                    release2();
                }
            }
        }
    }


    /**
     * 删除多余的文件
     *
     * @param path
     */
    private void deleteFile(String path) {
        if (!TextUtils.isEmpty(path) && deleteAfterPlay) {
            Uri uri = Uri.parse(path);
            String scheme = uri.getScheme();
            if (TextUtils.equals(scheme, "file")) {
                path = path.replace("file://", "");
            }
            File file = new File(path);
            if (file.exists() && file.isFile()) {
                file.delete();
            }
        }
    }

    private MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {

        @Override
        public boolean onError(MediaPlayer mp, int i, int i1) {
            playing = false;
            Log.d("orin", "开始播放：onError:" + playing);
            stopAnimation();
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            if (listener != null) {
                listener.onError("播放出错,错误码:" + i);
            }
            // Returning false tells MediaPlayer the error was not handled here.
            return false;
        }
    };


    private MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            playing = false;
            Log.d("orin", "开始播放：onCompletion:" + playing);
            stopAnimation();
            // Releasing and nulling means the next play of this path builds a new player instead
            // of resuming.
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            if (listener != null) {
                listener.onComplete();
            }
        }
    };

    private MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            Log.d("orin", "开始播放：onPrepared:" + playing);
            playing = true;
            mp.start();
            startAnimation();
            if (listener != null) {
                listener.onPlay();
            }
        }
    };


    /**
     * 停止播放动画
     */
    private void stopAnimation() {
        // The animation runs only while an image view is set; release2 clears it.
        if (null != imageView && null != animator) {
            animator.stop();
        }
    }

    /**
     * 开始播放动画
     */
    private void startAnimation() {
        if (null != imageView && null != animator) {
            animator.start(imageView, rightSide);
        }
    }

    /**
     * 重置状态
     */
    public void release2() {
        stopAnimation();
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Dropping the manager makes the next play fetch the service again and request focus
        // afresh.
        if (audioManager != null) {
            audioManager.abandonAudioFocus(null);
            audioManager = null;
        }
        imageView = null;
        path = null;
    }

    /**
     * 继续播放
     */
    public void resume() {
        // Resumes only a paused, still-loaded player, and only if focus is granted again;
        // otherwise nothing happens.
        if (mediaPlayer != null && !playing) {
            if (audioManager != null) {
                if (audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    mediaPlayer.start();
                    playing = true;
                    Log.d("orin", "开始播放：onResume:" + playing);
                    startAnimation();
                }
            }
        }
    }


    /**
     * 暂停播放
     */
    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            playing = false;
            Log.d("orin", "开始播放：onPause:" + playing);
            stopAnimation();
        }
        // Focus is abandoned even when nothing was playing, so resume must request it again.
        if (audioManager != null) {
            audioManager.abandonAudioFocus(null);
        }
    }

    /**
     * 播放回调
     */
    public interface PlayListener {

        void onComplete();

        /**
         * Receives frame index 0 to 2 from VoiceAnimator.
         */
        void onAnimationFrame(int index);

        void onError(String msg);

        void onAnimationStop();

        void onPlay();
    }
}
