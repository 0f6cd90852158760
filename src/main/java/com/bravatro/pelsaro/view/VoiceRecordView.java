/*
 * A view that records a voice clip, plays it back, and hands the file to a VoiceRecordListener to
 * send or reset. A tap while idle asks the listener for permission, takes transient audio focus
 * and starts AudioRecorder. A granted onPermissionResult then posts MSG_AUDIO_PREPARED, which
 * starts a background timer that adds 100 ms per tick and posts display updates to the handler. A
 * second tap, or reaching maxAudioTime, finishes the recording: clips that are too short are
 * discarded, and longer ones show the send and reset controls. After that, a tap plays the file
 * through AudioPlayer. The recording, finished and recordingTime fields are shared by the click
 * handler, the timer thread and the handler.
 */
package com.bravatro.pelsaro.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braletia.shape.AnsenRelativeLayout;
import com.app.svga.SVGAImageView;
import com.app.util.FileUtil;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.bravatro.pelsaro.R;

import audio.AudioPlayer;
import voicerecord.VoiceRecordListener;
import app.audio2.AudioCallbacks;
import app.audio2.AudioRecorder;
import app.videocall2.TimeFormatter;

public class VoiceRecordView extends LinearLayout implements AudioCallbacks.RecordListener {

    public SVGAImageView svgaView;
    public TextView timeText;
    public TextView startRecordText;
    public TextView sendText;
    public TextView resetText;
    public ImageView recordImage;
    public CircularProgressBar progressBar;
    public AnsenRelativeLayout svgaContainer;

    public AudioManager audioManager;
    public AudioPlayer recorder;
    public VoiceRecordListener voiceListener;

    // 最大录音时长和最短录音时长
    public int minAudioTime = 5 * 1000;
    /**
     * Both limits are in milliseconds: 5 000 and 180 000 by default. They are compared with
     * recordingTime, which grows in 100 ms ticks.
     */
    public int maxAudioTime = 180 * 1000;

    // 按钮状态
    public int state = RECORDING_ONE;

    /**
     * Together with finished, this encodes three phases: idle (false, false), recording (true,
     * false) and finished (false, true). The click handler branches on these phases.
     */
    public boolean recording = false;
    public boolean finished = false;
    /**
     * Counted by the timer thread in 100 ms steps, not read from the recorder, and zeroed by
     * requestAudioFocus and resetState.
     */
    public long recordingTime = 0;

    /**
     * Set by onRecordStart and then by onRecordFinish. It is passed to onSend and to playback.
     */
    public String recordingFilePath = "";

    public String voiceSaveDir;

    public VoiceRecordView(Context context) {
        this(context, null);
    }

    public VoiceRecordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceRecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Recordings are saved under FileUtil's cache path.
        initViews(context, FileUtil.getCachePath());
    }

    /**
     * 初始化视图和监听器
     *
     * @param context      上下文
     * @param voiceSaveDir 录音保存目录
     */
    public final void initViews(Context context, String voiceSaveDir) {
        // With attachToRoot set to true, the layout's views become children of this LinearLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_voice_button, this, true);
        // 初始化View
        svgaView = view.findViewById(R.id.svga_voice_one);
        timeText = view.findViewById(R.id.tv_voice_time);
        startRecordText = view.findViewById(R.id.tv_start_record);
        sendText = view.findViewById(R.id.tv_send);
        resetText = view.findViewById(R.id.tv_reset);
        recordImage = view.findViewById(R.id.iv_record);
        progressBar = view.findViewById(R.id.progressbar);
        svgaContainer = view.findViewById(R.id.arl_svga_container);
        this.voiceSaveDir = voiceSaveDir;
        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        // 设置监听器
        recordImage.setOnClickListener(clickListener);
        resetText.setOnClickListener(clickListener);
        sendText.setOnClickListener(clickListener);
        // progress
        progressBar.setProgress(0);
        progressBar.setProgressBarWidth(3);
        // The colours are ARGB: a semi-transparent white track and an opaque progress colour.
        progressBar.setBackgroundColor(0x40FFFFFF);
        progressBar.setProgressBarColor(0xFFCE56FF);
    }

    public OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_reset) {
                reset();
            } else if (v.getId() == R.id.tv_send) {
                if (null != voiceListener) {
                    voiceListener.onSend(recordingFilePath, recordingTime);
                }
            } else if (v.getId() == R.id.iv_record) {
                // Idle phase: nothing starts unless a listener is set and its
                // checkRecordPermission returns true.
                if (!recording && !finished) {
                    if (null != voiceListener) {
                        boolean permitted = voiceListener.checkRecordPermission();
                        if (permitted) {
                            // requestAudioFocus starts the recorder only when focus is granted.
                            // The animation is shown either way.
                            requestAudioFocus();
                            showSvgaAnimation();
                        }
                    }
                } else {
                    if (recording) {
                        finishRecording();
                        stopSvgaAnimation();
                    } else {
                        // 开始播放
                        setState(-1);
                        // The player is created once, on first playback, and reused afterwards.
                        if (null == recorder) {
                            recorder = new AudioPlayer(recordCallback);
                        }
                        recorder.play(getContext(), recordingFilePath, null, true);
                    }
                }
            }
        }
    };

    public AudioPlayer.PlayerCallback recordCallback = new AudioPlayer.PlayerCallback() {
        @Override
        public void onProgress(int elapse) {
            // Posted to the view's UI thread before progressBar is touched. The progress is a
            // fraction of max 1: an elapse of 3000 against a recordingTime of 12000 gives 0.25.
            post(new Runnable() {
                @Override
                public void run() {
                    if (null != progressBar) {
                        progressBar.setProgressMax(1);
                        progressBar.setProgress(elapse / (float) recordingTime);
                    }
                }
            });
        }

        @Override
        public void onPlay() {
            showSvgaAnimation();
            updateControls(true);
        }

        @Override
        public void onPause() {
            stopSvgaAnimation();
            // When the state differs, setState(RECORDING_STOP) posts MSG_COMPLETE.
            setState(RECORDING_STOP);
        }

        @Override
        public void onComplete() {
            stopSvgaAnimation();
            // Fills the bar completely whatever the last onProgress value was.
            progressBar.setProgress(1);
            setState(RECORDING_STOP);
            updateControls(true);
        }

        @Override
        public void onError(String msg) {

        }
    };

    public Runnable timerTask = new Runnable() {
        @Override
        public void run() {
            // Runs on its own thread until resetState or finishRecording clears recording. Each
            // pass sleeps 100 ms, checks the limit and then adds 100. With the 180 000 default,
            // MSG_COMPLETE is first sent on the pass after recordingTime reaches 180 000, and it
            // repeats every 100 ms until recording is cleared.
            while (recording) {
                try {
                    Thread.sleep(100);
                    if (recordingTime >= maxAudioTime) {
                        handler.sendEmptyMessage(MSG_COMPLETE);
                    } else {
                        handler.sendEmptyMessage(MSG_UP_SOUND_AMP);
                        handler.sendEmptyMessage(MSG_UP_TIME);
                    }
                    recordingTime += 100;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * MSG_ values are Message.what codes for handler. RECORDING_ values are held in state and read
     * by setState.
     */
    private static final int MSG_AUDIO_PREPARED = 100004; // 录音机准备完毕
    private static final int MSG_UP_SOUND_AMP = 100005;
    private static final int MSG_UP_SVGA = 100006;
    private static final int MSG_START_RECORDING = 100009; // 开始录音的message
    private static final int MSG_UP_TIME = 100008; // 更新时间
    private static final int MSG_COMPLETE = 100011; // 录音完成的message
    private static final int RECORDING_ONE = 100001; // idle状态的按钮
    private static final int RECORDING_TWO = 100002; // recording 状态的按钮
    private static final int RECORDING_STOP = 100010;

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Posted from onPermissionResult. It moves the view into the recording phase,
                // stores the permission flag, and starts the timer that measures the clip.
                case MSG_AUDIO_PREPARED:
                    Log.i("rowan", "准备录音");
                    recording = true;
                    finished = false;
                    startRecordText.setVisibility(GONE);

                    saveBoolean("record_Request_Permission", true);

                    // 子线程计算时间
                    new Thread(timerTask).start();
                    break;

                case MSG_START_RECORDING:
                    AudioRecorder.getInstance().startRecord(voiceSaveDir, VoiceRecordView.this);
                    handler.sendEmptyMessageDelayed(MSG_UP_SVGA, 1000);
                    resetState();
                    break;

                case MSG_UP_TIME:
                    // Shows whole seconds: 65 400 ms becomes 65 before formatting.
                    timeText.setText(TimeFormatter.formatDuration(recordingTime / 1000));
                    break;

                // Comes from the timer at the limit or from setState(RECORDING_STOP).
                // finishRecording then decides whether to keep or discard the clip.
                case MSG_COMPLETE:
                    AudioRecorder.getInstance().stopRecord();
                    stopSvgaAnimation();
                    finishRecording();
                    break;
            }
        }
    };

    /**
     * 执行点击回复按钮回复初始状态
     */
    public void reset() {
        // Hides the controls and clears the flags, time, progress, playback and focus before
        // notifying the listener. It then shows the start hint again.
        updateControls(false);
        resetState();
        if (null != voiceListener) {
            voiceListener.onReset();
        }
        if (startRecordText != null) {
            startRecordText.setVisibility(VISIBLE);
        }
    }

    /**
     * 释放操作
     */
    public void release() {
        // Stops playback, recording and the animation. Use it when the view is no longer needed.
        if (null != recorder) {
            recorder.stop();
        }
        AudioRecorder.getInstance().stopRecord();
        if (null != svgaView) {
            svgaView.release();
        }
    }

    /**
     * 更新控件显示
     */
    public final void updateControls(boolean isShow) {

        // Skips the update if any of these views were not found in the layout.
        if (null == sendText || null == resetText || null == svgaContainer) {
            return;
        }

        // INVISIBLE keeps the container's space, while GONE collapses the buttons.
        svgaContainer.setVisibility(isShow ? VISIBLE : INVISIBLE);
        sendText.setVisibility(isShow ? VISIBLE : GONE);
        resetText.setVisibility(isShow ? VISIBLE : GONE);
    }

    /**
     * 重置播放状态
     */
    public final void resetState() {
        // Clearing recording ends the timer thread's loop at its next check.
        recording = false;
        finished = false;
        recordingTime = 0;
        setState(RECORDING_ONE);
        timeText.setText("00:00");
        progressBar.setProgress(0);
        stopSvgaAnimation();
        if (null != recorder) {
            recorder.stop();
        }
        if (null != audioManager) {
            // Passes null to match the null listener given to requestAudioFocus.
            audioManager.abandonAudioFocus(null);
        }
    }

    /**
     * 结束录音,是否保存这次录音
     */
    public void finishRecording() {
        AudioRecorder.getInstance().stopRecord();
        // A clip exactly at the minimum counts as too short. With the 5 000 default, a clip is
        // kept only from 5 100 ms, the next tick. The listener is told the minimum in whole
        // seconds, 5.
        if (recordingTime <= minAudioTime) {
            updateControls(false);
            resetState();
            startRecordText.setVisibility(VISIBLE);
            if (null != voiceListener) {
                voiceListener.onRecordTooShort(minAudioTime / 1000);
            }
        } else {
            recording = false;
            finished = true;
            // Runs on the calling thread. Because recording was just set to false, the loop exits
            // without sleeping.
            timerTask.run();
            // If the state differs, this posts MSG_COMPLETE, which calls finishRecording again. On
            // that second call setState returns early, since state is already RECORDING_STOP.
            setState(RECORDING_STOP);
            if (null != audioManager) {
                audioManager.abandonAudioFocus(null);
            }
            updateControls(true);
        }
    }

    public void setMinAudioTime(int time) {
        this.minAudioTime = time;
    }

    public void setMaxAudioTime(int time) {
        this.maxAudioTime = time;
    }

    public final void requestAudioFocus() {
        recordingTime = 0;
        // Zeroing recordingTime first makes each new recording count from 0. Only GRANTED and
        // FAILED are handled; any other result does nothing.
        int result = audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            // 赋予焦点
            AudioRecorder.getInstance().startRecord(voiceSaveDir, this);
        } else if (result == AudioManager.AUDIOFOCUS_REQUEST_FAILED) {
            Log.i("rowan", "111 录音出错");
            if (null != voiceListener) {
                voiceListener.onError("AUDIO_FOCUS_REQUEST_FAILED");
            }
        }
    }

    @Override
    public void onRecordTime(long runtime) {

    }

    @Override
    public void onRecordFinish(String path, long length) {
        Log.i("rowan", "VoiceButton prepareFinish 录音准备完成:" + path);
        // The final path replaces the one stored by onRecordStart.
        recordingFilePath = path;
    }

    @Override
    public void onRecordStart(String path) {
        Log.i("rowan", "开始录音 " + path);
        if (null != voiceListener) {
            voiceListener.onRecordStart();
        }
        recordingFilePath = path;
        setState(RECORDING_TWO);
    }

    @Override
    public void onPermissionResult(boolean have) {
        // A denied result posts nothing, so the timer never starts.
        if (have) {
            handler.sendEmptyMessage(MSG_AUDIO_PREPARED);
        }
    }

    @Override
    public void onRecordError(String msg) {
        if (null != voiceListener) {
            voiceListener.onError(msg);
        }
    }

    public final void setState(int newState) {
        // Calls that repeat the current state change nothing, and they do not post another
        // MSG_COMPLETE.
        if (state == newState) return;
        state = newState;
        if (state == RECORDING_ONE) {
            recordImage.setImageResource(R.mipmap.icon_center_laba);
        } else if (state == RECORDING_TWO) {
            recordImage.setImageResource(R.mipmap.icon_center_laba);
        } else if (state == RECORDING_STOP) {
            // Entering RECORDING_STOP from any other state always posts MSG_COMPLETE.
            handler.sendEmptyMessage(MSG_COMPLETE);
            recordImage.setImageResource(R.mipmap.icon_center_laba);
        } else {
            recordImage.setImageResource(R.mipmap.icon_center_laba);
        }
    }

    public final void showSvgaAnimation() {
        if (null != svgaContainer && null != svgaView) {
            svgaContainer.setVisibility(VISIBLE);
            svgaView.loadWithDelays("svga_voice_record.svga", 0, -1);
        }
    }

    public final void stopSvgaAnimation() {
        if (null != svgaView) {
            svgaView.stopAnimation();
        }
    }

    public String getRecordingFilePath() {
        return recordingFilePath;
    }

    public long getRecordingTime() {
        return recordingTime;
    }

    /**
     * Returns minAudioTime in milliseconds, not seconds.
     */
    public int getShortTime() {
        return this.minAudioTime;
    }

    public String getVoiceSaveDir() {
        return voiceSaveDir;
    }

    public void setVoiceListener(VoiceRecordListener listener) {
        this.voiceListener = listener;
    }

    public void saveBoolean(String key, boolean value) {
        // Writes to the private "VoiceButton" preferences file. commit writes synchronously on the
        // calling thread, which is the handler's thread here.
        SharedPreferences.Editor editor = getContext().getSharedPreferences("VoiceButton", Context.MODE_PRIVATE).edit();
        if (null != editor) {
            editor.putBoolean(key, value);
            editor.commit();
        }
    }
}
