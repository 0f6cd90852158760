/*
 * Extends the app's video view so that it always plays through CustomIjkMediaPlayer and collects
 * engine options in four maps, which setOptions copies onto the player by category. Callers fill
 * the maps through the put and setEnable methods, and setUrl adds a low-latency set when the
 * address looks like a live stream. The view can also listen to its own state so it can undo
 * pauses when pausing is disabled, and it passes player and play state changes on to an optional
 * StateChangedCallback.
 */
package com.app.player.ikj;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.app.player.MyVideoView;
import com.dueeeke.videoplayer.player.PlayerFactory;
import com.dueeeke.videoplayer.player.VideoView;

import java.util.HashMap;
import java.util.Map;

public class IjkVideoView extends MyVideoView<CustomIjkMediaPlayer> implements VideoView.OnStateChangeListener {
    /**
     * Each map goes from option name to value; only String and Long values are forwarded by
     * setOptions, and a later put with the same name replaces the earlier value.
     */
    public HashMap<String, Object> playerOptions = new HashMap<>();
    public HashMap<String, Object> formatOptions = new HashMap<>();
    public HashMap<String, Object> codecOptions = new HashMap<>();
    public HashMap<String, Object> swsOptions = new HashMap<>();
    /**
     * When false, start makes this view its own state listener and any pause is answered with a
     * resume.
     */
    public boolean canPause = true;
    /**
     * Guards applyLowLatencyOptions so its set is added once; nothing here resets it, so it stays
     * set for the life of the view.
     */
    public boolean optionsApplied = false;

    public IjkVideoView(Context context) {
        super(context);
        // Every constructor installs the same factory so that the base view builds a
        // CustomIjkMediaPlayer.
        setPlayerFactory(new PlayerFactory<CustomIjkMediaPlayer>() {
            @Override
            public CustomIjkMediaPlayer createPlayer(Context context) {
                return new CustomIjkMediaPlayer(context);
            }
        });
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPlayerFactory(new PlayerFactory<CustomIjkMediaPlayer>() {
            @Override
            public CustomIjkMediaPlayer createPlayer(Context context) {
                return new CustomIjkMediaPlayer(context);
            }
        });
    }

    public IjkVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setPlayerFactory(new PlayerFactory<CustomIjkMediaPlayer>() {
            @Override
            public CustomIjkMediaPlayer createPlayer(Context context) {
                return new CustomIjkMediaPlayer(context);
            }
        });
    }

    public void setCanPause(boolean canPause) {
        this.canPause = canPause;
    }

    public void setEnableMediaCodec(boolean isEnable) {
        // The int is widened to long by the put call, so these values land in the map as Long and
        // reach the player through the long setter.
        int value = isEnable ? 1 : 0;
        putPlayerOptionLong("mediacodec", value);//开启硬解码
        putPlayerOptionLong("mediacodec-auto-rotate", value);//根据视频旋转信息, 自动旋转显示
        putPlayerOptionLong("mediacodec-handle-resolution-change", value);
        putPlayerOptionLong("mediacodec-hevc", value);//启用MediaCodec处理HEVC/H265
    }

    public void setEnableAccurateSeek(boolean isEnable) {
        putPlayerOptionLong("enable-accurate-seek", isEnable ? 1L : 0L);
    }

    public final boolean isM3u8Url(String url) {
        boolean result = false;
        if (TextUtils.isEmpty(url)) {
            return result;
        }
        if (url.startsWith("rtmp://")) {
            return true;
        }
        int separatorIndex = url.lastIndexOf("/");
        if (separatorIndex < 0) {
            return result;
        }
        int query = url.indexOf("?");
        String urlFileName;
        if (query < 0) {
            urlFileName = url.substring(separatorIndex + 1);
        } else {
            urlFileName = url.substring(separatorIndex + 1, query);
        }
        String[] fileArr = urlFileName.split("\\.");
        if (fileArr == null) {
            return result;
        }
        if (fileArr.length != 2) {
            return result;
        }
        String m3u8 = fileArr[1].toLowerCase();
        if (m3u8.equals("m3u8")) {
            result = true;
        }
        return result;
    }

    public final void applyLowLatencyOptions() {
        if (optionsApplied) {
            return;
        }
        // The entries below overwrite any earlier ones with the same name, so hardware decoding is
        // turned off here even after setEnableMediaCodec(true), and a later setEnableMediaCodec
        // call overwrites it again.
        optionsApplied = true;
        putFormatOptionLong("probesize", 200L);
        putFormatOptionLong("flush_packets", 1L);
        putFormatOption("fflags", "nobuffer");
        putPlayerOptionLong("fast", 1L);
        putPlayerOptionLong("packet-buffering", 0L);
        putPlayerOptionLong("framedrop", 1L);
        putPlayerOptionLong("start-on-prepared", 1L);
        putCodecOptionLong("skip_loop_filter", 48L);
        putPlayerOptionLong("mediacodec", 0L);
        putPlayerOptionLong("mediacodec-auto-rotate", 0L);
        putPlayerOptionLong("max-buffer-size", 0L);
        putPlayerOptionLong("min-frames", 2L);
        putPlayerOptionLong("max_cached_duration", 30L);
        putPlayerOptionLong("infbuf", 1L);
    }

    public void setStateChangedCallback(StateChangedCallback callback) {
        stateChangedCallback = callback;
    }

    @Override
    public void setUrl(String url) {
        // The base class gets the address first; the low-latency set is only stored here and
        // reaches the player when setOptions next runs.
        super.setUrl(url);
        if (isM3u8Url(url))
            applyLowLatencyOptions();
    }

    @Override
    public void start() {
        // The view listens to itself only when pausing is disabled, which is what lets
        // onPlayStateChanged resume any pause.
        if (!canPause)
            setOnStateChangeListener(this);
        super.start();
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        if (stateChangedCallback != null)
            stateChangedCallback.onPlayerStateChange(this, playerState);
    }

    public void putPlayerOptionLong(String name, long value) {
        playerOptions.put(name, value);
    }

    public void putFormatOption(String name, String value) {
        formatOptions.put(name, value);
    }

    public void putFormatOptionLong(String name, long value) {
        formatOptions.put(name, value);
    }

    public void putCodecOptionLong(String name, long value) {
        codecOptions.put(name, value);
    }


    @Override
    public void setOptions() {
        // Base options are set first and entries from these maps after them; the maps are read
        // only here, so anything added later reaches the player only on a later call, and
        // mMediaPlayer must already exist.
        super.setOptions();
        for (Map.Entry<String, Object> entry : playerOptions.entrySet()) {
            String name = entry.getKey();
            Object value = entry.getValue();
            // A value of any other type is skipped without an error.
            if (value instanceof String) {
                mMediaPlayer.setPlayerOption(name, (String) value);
            } else if (value instanceof Long) {
                mMediaPlayer.setPlayerOptionLong(name, (Long) value);
            }
        }
        for (Map.Entry<String, Object> entry : formatOptions.entrySet()) {
            String name = entry.getKey();
            Object value = entry.getValue();
            if (value instanceof String) {
                mMediaPlayer.setFormatOption(name, (String) value);
            } else if (value instanceof Long) {
                mMediaPlayer.setFormatOptionLong(name, (Long) value);
            }
        }
        for (Map.Entry<String, Object> entry : codecOptions.entrySet()) {
            String name = entry.getKey();
            Object value = entry.getValue();
            if (value instanceof String) {
                mMediaPlayer.setCodecOption(name, (String) value);
            } else if (value instanceof Long) {
                mMediaPlayer.setCodecOptionLong(name, (Long) value);
            }
        }
        // No put method in this class fills swsOptions; entries come from writing to the public
        // map directly.
        for (Map.Entry<String, Object> entry : swsOptions.entrySet()) {
            String name = entry.getKey();
            Object value = entry.getValue();
            if (value instanceof String) {
                mMediaPlayer.setSwsOption(name, (String) value);
            } else if (value instanceof Long) {
                mMediaPlayer.setSwsOptionLong(name, (Long) value);
            }
        }
    }


    public StateChangedCallback stateChangedCallback;

    @Override
    public void onStateReset() {
        if (stateChangedCallback != null) {
            stateChangedCallback.onStateReset();
        }
    }


    @Override
    public void onPlayStateChanged(int playState) {
        // A pause while pausing is disabled calls resume at once, and the callback below is still
        // told about the paused state.
        if (playState == STATE_PAUSED) {
            if (!canPause)
                resume();
        }
        if (stateChangedCallback != null) {
            stateChangedCallback.onPlayStateChange(this, playState);
        }
    }


    /**
     * Each play or player state change comes with the view that raised it, so one callback can
     * serve several views; onStateReset carries no view.
     */
    public interface StateChangedCallback {
        void onPlayStateChange(IjkVideoView videoView, int playstate);

        void onPlayerStateChange(IjkVideoView videoView, int playerstate);

        void onStateReset();
    }
}
