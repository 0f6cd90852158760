/*
 * Wraps the ijkplayer engine as a player for the video view framework, loading its native
 * libraries either from a directory supplied by a plugin or from the app's own library path.
 * initPlayer builds the engine, sets its log level and options, and attaches the listener fields,
 * each of which passes engine events on to the event listener held by the base class. The option
 * setters send a name and value to one of the engine's four option categories, and the buffering
 * callback keeps the percentage that getBufferedPercentage returns.
 */
package com.app.player.ikj;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.app.plugin.PluginB;
import com.dueeeke.videoplayer.ijk.IjkPlayer;
import com.dueeeke.videoplayer.player.VideoViewManager;

import app.player.PluginProvider;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkLibLoader;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class CustomIjkMediaPlayer extends IjkPlayer {
    public CustomIjkMediaPlayer(Context context) {
        super(context);
    }

    @Override
    public void initPlayer() {
        // The loader is handed to the engine, which calls it with a bare library name, so this is
        // where the location of each native library is decided.
        mMediaPlayer = new IjkMediaPlayer(new IjkLibLoader() {
            @Override
            public void loadLibrary(String libraryName) throws UnsatisfiedLinkError, SecurityException {

                PluginB plugin = PluginProvider.getInstance().getIjkPlugin();
                String path = "";
                if (plugin!=null)
                {
                    path = plugin.getFilePath();
                }
                // With no plugin, or a plugin that gives an empty path, the system search path is
                // used; otherwise a full file name is built, e.g. path "/data/p" and name "foo"
                // give "/data/p/libfoo.so".
                if (TextUtils.isEmpty(path)) {
                    System.loadLibrary(libraryName);
                }
                else
                    System.load(path + "/lib" + libraryName + ".so");
            }
        });
        // Logging stays silent unless the framework config enables logs, in which case info level
        // is used; the static native call sets the level for the engine as a whole.
        int logLevel = IjkMediaPlayer.IJK_LOG_SILENT;
        if (VideoViewManager.getConfig().mIsEnableLog) {
            logLevel = IjkMediaPlayer.IJK_LOG_INFO;
        }
        IjkMediaPlayer.native_setLogLevel(logLevel);
        // Options are applied once the engine exists and before any listener is attached.
        setOptions();
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mMediaPlayer.setOnErrorListener(errorListener);
        mMediaPlayer.setOnCompletionListener(completionListener);
        mMediaPlayer.setOnInfoListener(infoListener);
        mMediaPlayer.setOnBufferingUpdateListener(bufferingUpdateListener);
        mMediaPlayer.setOnPreparedListener(preparedListener);
        mMediaPlayer.setOnVideoSizeChangedListener(videoSizeChangedListener);
        // Returning true reports every native invoke callback as handled without looking at its
        // code or bundle.
        mMediaPlayer.setOnNativeInvokeListener(new IjkMediaPlayer.OnNativeInvokeListener() {
            @Override
            public boolean onNativeInvoke(int i, Bundle bundle) {
                return true;
            }
        });
    }

    /**
     * An engine error is passed on with both codes dropped, and returning true tells the engine
     * the error was handled here.
     */
    public IMediaPlayer.OnErrorListener errorListener = new IMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
            mPlayerEventListener.onError();
            return true;
        }
    };

    public IMediaPlayer.OnCompletionListener completionListener = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer iMediaPlayer) {
            mPlayerEventListener.onCompletion();
        }
    };

    /**
     * Info events are passed on with both codes kept, and returning true marks them as handled.
     */
    public IMediaPlayer.OnInfoListener infoListener = new IMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
            mPlayerEventListener.onInfo(what, extra);
            return true;
        }
    };

    /**
     * Stores the latest percentage for getBufferedPercentage to return; it is not passed on to the
     * event listener.
     */
    public IMediaPlayer.OnBufferingUpdateListener bufferingUpdateListener = new IMediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int i) {
            bufferedPercentage = i;
        }
    };

    public IMediaPlayer.OnPreparedListener preparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer iMediaPlayer) {
            mPlayerEventListener.onPrepared();
        }
    };

    /**
     * Sizes are read back from the player instead of taken from the callback arguments, and a
     * report with zero width or height is skipped so listeners never get an empty size.
     */
    public IMediaPlayer.OnVideoSizeChangedListener videoSizeChangedListener = new IMediaPlayer.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(IMediaPlayer iMediaPlayer, int width, int height, int i2, int i3) {
            int mVideoWidth = iMediaPlayer.getVideoWidth();
            int mVideoHeight = iMediaPlayer.getVideoHeight();
            if (mVideoWidth != 0 && mVideoHeight != 0) {
                mPlayerEventListener.onVideoSizeChanged(mVideoWidth, mVideoHeight);
            }
        }
    };

    /**
     * Stays zero until the first buffering update arrives.
     */
    public int bufferedPercentage;

    /**
     * Each setter below writes to mMediaPlayer, so initPlayer must have run first; the String and
     * long versions differ only in the value type handed to the engine.
     */
    public void setPlayerOption(String name, String value) {
        mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, name, value);
    }

    public void setPlayerOptionLong(String name, long value) {
        mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, name, value);
    }

    public void setFormatOption(String name, String value) {
        mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, name, value);
    }

    public void setFormatOptionLong(String name, long value) {
        mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, name, value);
    }

    public void setCodecOption(String name, String value) {
        mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, name, value);
    }

    public void setCodecOptionLong(String name, long value) {
        mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, name, value);
    }

    public void setSwsOption(String name, String value) {
        mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_SWS, name, value);
    }

    public void setSwsOptionLong(String name, long value) {
        mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_SWS, name, value);
    }

    @Override
    public int getBufferedPercentage() {
        return bufferedPercentage;
    }
}
