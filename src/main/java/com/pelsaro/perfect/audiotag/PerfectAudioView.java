/*
 * Compound view that records a voice clip through AudioRecorder, shows the elapsed time and a
 * circular progress bar, plays the clip back, and reports send, reset, errors and too-short clips
 * to a VoiceRecordListener. A tap on the record icon calls startRecording. The recorder's
 * callbacks then drive the handler, and a background timeUpdater thread adds 100 ms to
 * recordingTime while isRecording holds. Recording ends either through the CountDownTimer's
 * onFinish or through the handler's 100011 message, and both reach finishRecording, which rejects
 * clips shorter than minAudioTime. Together, recordState, isRecording and recordFinished decide
 * what a tap on the icon does.
 */
package com.pelsaro.perfect.audiotag;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.CountDownTimer;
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
import com.app.util.FileUtil;
import com.pelsaro.editinfo.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import audio.AudioPlayer;
import voicerecord.VoiceRecordListener;
import app.audio2.AudioCallbacks;
import app.audio2.AudioRecorder;
import app.videocall2.TimeFormatter;

public class PerfectAudioView extends LinearLayout implements AudioCallbacks.RecordListener {

    public TextView voiceTimeText;
    public TextView startRecordText;
    public ImageView recordIcon;
    public TextView sendView;
    public TextView resetText;
    // 顺时针进度条
    public CircularProgressBar progressBar;
    /**
     * Shortest accepted clip in milliseconds; finishRecording compares recordingTime against it
     * and reports it in whole seconds, so 5000 becomes 5.
     */
    public int minAudioTime = 5000;
    /**
     * Longest clip in milliseconds (180000 is three minutes). It is the CountDownTimer length, the
     * progress bar maximum and the cut-off checked by timeUpdater.
     */
    public int maxAudioTime = 180000;
    /**
     * Starts at the idle code 100001; updateRecordState refreshes the icon only when the code
     * changes.
     */
    public int recordState = 100001;
    public boolean isRecording = false;
    public boolean recordFinished = false;
    /**
     * Clip length in milliseconds, advanced in 100 ms steps by timeUpdater and checked against
     * both limits.
     */
    public long recordingTime = 0;
    public AudioManager audioManager;
    public AudioPlayer audioPlayer;
    public String recordingFilePath = "";
    /**
     * Bar progress in milliseconds, raised by 100 on each CountDownTimer tick.
     */
    public int progressValue;
    public CountDownTimer countDownTimer;
    //默认false
    public boolean isPlayMode = false;
    //默认false
    public boolean needAudit = false;
    public AnsenRelativeLayout svgaContainer;

    //音频存放的文件夹
    public String voiceSaveDir;

    public PerfectAudioView(Context context) {
        this(context, null);
    }

    public PerfectAudioView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PerfectAudioView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Each constructor uses the shared cache path as the save directory.
        initViews(context,FileUtil.getCachePath());
    }

    /**
     * Takes recordingTime in seconds and stores milliseconds. reset() then returns the view to
     * idle, which also zeroes recordingTime, while the path and both flags set here remain.
     */
    public void setRecordedAudio(long recordingTime, String filePath, boolean isPlayMode, boolean needAudit, boolean enableInput) {
        this.recordingFilePath = filePath;
        this.recordingTime = recordingTime * 1000;
        this.isPlayMode = isPlayMode;
        this.needAudit = needAudit;
        reset();
    }

    public VoiceRecordListener voiceListener;

    public String getRecordingFilePath() {
        return recordingFilePath;
    }

    public long getRecordingTime() {
        return recordingTime;
    }

    // 100001: 待录制, 100002: 录制中, 100010: 录制完成, 其他: 播放中
    public final void updateRecordState(int state) {
        // Comparing first makes repeated calls with the same code do nothing, so the 100010 branch
        // posts 100011 only on entry.
        if (recordState != state) {
            recordState = state;
            if (recordState == 100001) {
                recordIcon.setImageResource(R.mipmap.icon_voice_start_perfect);
            } else if (recordState == 100002) {
                recordIcon.setImageResource(R.mipmap.icon_voice_stop_perfect);
            } else if (recordState == 100010) {
                // Entering the finished state posts 100011, so the handler stops the recorder and
                // calls finishRecording. The same happens when the player's onComplete or onPause
                // moves from -1 back to 100010.
                handler.sendEmptyMessage(100011);
                recordIcon.setImageResource(R.mipmap.icon_voice_play_perfect);
            } else {
                recordIcon.setImageResource(R.mipmap.icon_voice_pause_perfect);
            }
        }
    }

    public void setVoiceListener(VoiceRecordListener voiceListener) {
        this.voiceListener = voiceListener;
    }


    //释放音频相关的资源
    public void release() {
        // Stops any playback and the shared recorder instance; call it when the view is discarded.
        if (audioPlayer != null) {
            audioPlayer.stop();
        }
        AudioRecorder.getInstance().stopRecord();
    }

    public String getVoiceSaveDir() {
        return voiceSaveDir;
    }

    public void setMaxAudioTime(int recordTime) {
        maxAudioTime = recordTime;
    }

    public void setMinAudioTime(int recordTime) {
        this.minAudioTime = recordTime;
    }

    public int getShortTime() {
        return minAudioTime;
    }

    /**
     * Inflates the layout into this view and wires the three clickable views to the single
     * clickListener; the bar starts at zero.
     */
    public final void initViews(Context context, String voiceSaveDir) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_perfect_audio, this, true);
        voiceTimeText = contentView.findViewById(R.id.tv_voice_time);
        startRecordText = contentView.findViewById(R.id.tv_start_record);
        sendView = contentView.findViewById(R.id.tv_send);
        resetText = contentView.findViewById(R.id.tv_reset);
        recordIcon = contentView.findViewById(R.id.iv_record);
        progressBar = contentView.findViewById(R.id.progressbar);
        svgaContainer = contentView.findViewById(R.id.arl_svga_container);
        this.voiceSaveDir = voiceSaveDir;
        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        recordIcon.setOnClickListener(clickListener);
        resetText.setOnClickListener(clickListener);
        sendView.setOnClickListener(clickListener);
        progressBar.setProgress(0);
        progressBar.setProgressBarWidth(3f);
        progressBar.setBackgroundColor(0xFFD1D1D1);
        progressBar.setProgressBarColor(0xFFA967F2);
    }

    public final void clearState() {
    }

    /**
     * Dispatches by view id: reset returns to idle, send passes the path and millisecond length to
     * voiceListener, and the record icon stops, plays or starts.
     */
    public OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_reset) {
                reset();

            } else if (v.getId() == R.id.tv_send) {
                if (voiceListener != null) {
                    voiceListener.onSend(recordingFilePath, recordingTime);
                }
            } else if (v.getId() == R.id.iv_record) {
                //停止录音
                if (isRecording || recordFinished) {
                    // Stopping calls the timer's onFinish directly, which runs finishRecording and
                    // cancels the timer, so the manual stop and the time-out end the same way.
                    if (isRecording) {
                        if (countDownTimer != null) {
                            countDownTimer.onFinish();
                        }
                    } else {
                        // 播放录音
                        updateRecordState(-1);
                        // After a finished recording, a tap plays it. State -1 shows the pause
                        // icon, and the player is created once and reused.
                        if (audioPlayer == null) {
                            audioPlayer = new AudioPlayer(playerListener);
                        }
                        audioPlayer.play(getContext(), recordingFilePath, null, true);
                    }
                } else {
                    // Starting needs a listener that allows it; with no listener set, the tap does
                    // nothing.
                    if (voiceListener != null && voiceListener.canStartRecord()) {
                        startRecording();
                        showSvgaContainer();
                    }
                }
            }
        }
    };
    /**
     * On completion or pause, the player returns the view to state 100010, which through
     * updateRecordState posts 100011 and reruns finishRecording.
     */
    public AudioPlayer.PlayerCallback playerListener = new AudioPlayer.PlayerCallback() {
        @Override
        public void onError(String errMsg) {
        }

        @Override
        public void onProgress(int rate) {
            // post moves the update onto the UI thread. rate is divided by 1000 like
            // recordingTime, so 65000 is shown as 65 seconds.
            post(new Runnable() {
                @Override
                public void run() {
                    voiceTimeText.setText(TimeFormatter.formatDuration(rate / 1000));
                }
            });

        }

        @Override
        public void onComplete() {
            clearState();
            updateRecordState(100010);
            // Send and reset reappear only when the view is not in play mode.
            showRecordViews(!isPlayMode);
        }

        @Override
        public void onPlay() {
            showSvgaContainer();
            showRecordViews(!isPlayMode);
        }

        @Override
        public void onPause() {
            clearState();
            updateRecordState(100010);
        }
    };
    //时间更新的执行体
    public Runnable timeUpdater = new Runnable() {
        @Override
        public void run() {
            // Loops on its own thread until isRecording turns false. Every 100 ms it either asks
            // the handler to finish once recordingTime reaches maxAudioTime or asks for a time
            // refresh. With 180000, the finish message starts after about 1800 passes and repeats
            // until finishRecording clears isRecording.
            while (isRecording) {
                try {
                    Thread.sleep(100);

                    if (recordingTime >= maxAudioTime) {
                        handler.sendEmptyMessage(100011);
                    } else {
                        handler.sendEmptyMessage(100005);
                        handler.sendEmptyMessage(100008);

                    }
                    recordingTime += 100;

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

        }
    };
    /**
     * Built without an explicit Looper, so it binds to the looper of the thread that constructs
     * the view; timeUpdater's UI changes all go through it.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100004:
                    Log.i("PerfectAudio", "准备录音");
                    // isRecording is set to true only here, so the time thread starts on the
                    // permission result rather than in startRecording.
                    isRecording = true;
                    recordFinished = false;
                    startRecordText.setText("点击后完成录制");
                    startRecordText.setTextColor(0xFF666666);
                    //记录已请求过录音权限
                    saveBooleanPref("record_Request_Permission", true);
                    new Thread(timeUpdater).start();
                    break;

                case 100008:
                    voiceTimeText.setText(TimeFormatter.formatDuration(recordingTime / 1000));
                    break;
                case 100009:
                    //开始录制
                    AudioRecorder.getInstance().startRecord(voiceSaveDir, PerfectAudioView.this);
                    handler.sendEmptyMessageDelayed(100006, 1000);
                    resetRecord();
                    break;
                case 100011:
                    //录制完成的callback
                    AudioRecorder.getInstance().stopRecord();
                    clearState();
                    finishRecording();
                    break;
                default:
                    break;
            }
        }
    };

    public final void startRecording() {
        // Time restarts at zero. The recorder starts only if transient audio focus is granted; on
        // refusal, the listener receives AUDIO_FOCUS_REQUEST_FAILED.
        recordingTime = 0;
        int focusResult = audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        if (focusResult == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            AudioRecorder.getInstance().startRecord(voiceSaveDir, this);
        } else if (focusResult == AudioManager.AUDIOFOCUS_REQUEST_FAILED) {
            Log.i("PerfectAudio", "111 录音出错");
            if (voiceListener != null) {
                voiceListener.onError("AUDIO_FOCUS_REQUEST_FAILED");
            }
        }
        progressBar.setVisibility(VISIBLE);
        progressBar.setProgressMax(maxAudioTime);
        progressValue = 0;
        progressBar.setProgress(0);
        // Any earlier timer is cancelled first so that two timers never advance the same bar.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
        // Counts down maxAudioTime in 100 ms ticks; after 30 s, progressValue is about 30000, one
        // sixth of a 180000 maximum.
        countDownTimer = new CountDownTimer(maxAudioTime, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 每隔100ms进行回调
                // 将进度条的progress值不断增加

                progressValue = progressValue + 100;
                progressBar.setProgress(progressValue);

            }

            @Override
            public void onFinish() {
                //达到最大录制时长或手动停止时结束录制

                progressBar.setProgress(0);
                finishRecording();
                clearState();
                // Cancelling matters when onFinish is called by hand from the icon tap, because
                // the timer is then still running.
                countDownTimer.cancel();
                progressValue = 0;
                progressBar.setVisibility(GONE);

            }
        };
        //使能倒计时
        countDownTimer.start();
    }

    /**
     * Returns to idle without touching the file path: flags off, time zero, idle icon, playback
     * stopped and audio focus released.
     */
    public final void resetRecord() {
        isRecording = false;
        recordFinished = false;
        recordingTime = 0;
        updateRecordState(100001);
        voiceTimeText.setText("00:00");
        progressBar.setProgress(0);
        clearState();
        if (audioPlayer != null) {
            audioPlayer.stop();
        }
        if (audioManager != null) {
            audioManager.abandonAudioFocus(null);
        }
    }

    /**
     * Beyond resetRecord, it also hides send and reset, notifies the listener through onReset and
     * restores the start prompt.
     */
    public void reset() {

        showRecordViews(false);
        resetRecord();
        if (voiceListener != null) {
            voiceListener.onReset();
        }
        if (startRecordText != null) {
            startRecordText.setVisibility(VISIBLE);
            startRecordText.setText("点击开始录制");
            startRecordText.setTextColor(0XFf666666);
        }

    }

    /**
     * isEditState controls send and reset. The animation container also shows in play mode;
     * otherwise it becomes INVISIBLE and keeps its space, while send and reset become GONE.
     */
    public final void showRecordViews(boolean isEditState) {
        if (sendView == null || resetText == null) {
            return;
        }
        if (svgaContainer == null) {
            return;
        }
        svgaContainer.setVisibility(isPlayMode || isEditState ? VISIBLE : INVISIBLE);
        sendView.setVisibility(isEditState ? VISIBLE : GONE);
        resetText.setVisibility(isEditState ? VISIBLE : GONE);
    }

    public final void showSvgaContainer() {
        if (svgaContainer == null) {
            return;
        }
        svgaContainer.setVisibility(VISIBLE);

    }

    /**
     * Shared end of recording. A 3200 ms clip against a 5000 minimum returns to idle and calls
     * onTooShort(5); a long enough clip is marked finished and enters state 100010.
     */
    public void finishRecording() {
        AudioRecorder.getInstance().stopRecord();
        if (recordingTime < minAudioTime) {
            showRecordViews(false);
            resetRecord();
            startRecordText.setTextColor(0xFF666666);
            startRecordText.setText("点击开始录制");
            startRecordText.setVisibility(VISIBLE);
            if (voiceListener != null) {
                voiceListener.onTooShort(minAudioTime / 1000);
            }
            return;
        }
        // With needAudit, the prompt stays visible with the review message; otherwise it is
        // hidden.
        if (needAudit) {
            startRecordText.setText("录制成功！正在审核中…");
            startRecordText.setTextColor(0xFFA967F2);
        } else {
            startRecordText.setVisibility(GONE);
        }
        isRecording = false;
        recordFinished = true;
        // isRecording was cleared just above, so timeUpdater's loop exits at once and this call
        // returns immediately on the calling thread.
        timeUpdater.run();
        // On first entry this posts 100011, so finishRecording runs once more. That pass finds the
        // state already at 100010 and posts nothing.
        updateRecordState(100010);
        if (audioManager != null) {
            audioManager.abandonAudioFocus(null);
        }
        showRecordViews(!isPlayMode);


    }

    /**
     * Recorder errors go straight to the listener, and the view's state is left as it is.
     */
    @Override
    public void onRecordError(String errorMsg) {
        if (voiceListener != null) {
            voiceListener.onError(errorMsg);
        }
    }

    @Override
    public void onRecordTime(long totalTime) {
    }

    /**
     * Called when the recorder begins writing; it switches the icon to the recording state 100002.
     */
    @Override
    public void onRecordStart(String filePath) {
        Log.i("PerfectAudio", "开始录音 " + filePath);

        if (voiceListener != null) {
            voiceListener.onRecordStart();
        }
        // The path from onRecordStart replaces any path set earlier, including the one from
        // onRecordFinish.
        recordingFilePath = filePath;
        updateRecordState(100002);
    }

    /**
     * A granted permission starts the UI side of recording through message 100004; a refusal
     * leaves the view unchanged.
     */
    @Override
    public void onPermissionResult(boolean success) {
        if (success) {
            handler.sendEmptyMessage(100004);
        }
    }

    /**
     * Keeps the path the recorder reports at the end; the length shown comes from recordingTime,
     * kept by timeUpdater.
     */
    @Override
    public void onRecordFinish(String filePath, long recordTime) {
        Log.i("PerfectAudio", "VoiceButton prepareFinish 录音准备完成:" + filePath);
        recordingFilePath = filePath;
    }

    /**
     * Stores the flag in the private "VoiceButton" preferences file; commit writes it
     * synchronously on the calling thread, here the handler's.
     */
    public void saveBooleanPref(String key, boolean isTrue) {
        SharedPreferences settings =
                getContext().getSharedPreferences("VoiceButton", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        if (editor == null) {
            return;
        }
        editor.putBoolean(key, isTrue);
        editor.commit();
    }

    /**
     * 恢复已有的录音并进入录制完成状态
     */
    public void restoreRecording(long duration, String filePath, boolean isPlayMode, boolean needAudit) {
        // duration is in seconds: it is stored as milliseconds for the minimum check and shown
        // directly as seconds. With the default 5000 minimum, a duration of 4 resets to idle and
        // calls onTooShort(5).
        this.recordingFilePath = filePath;
        this.recordingTime = duration * 1000;
        this.isPlayMode = isPlayMode;
        this.needAudit = needAudit;
        voiceTimeText.setText(TimeFormatter.formatDuration(duration));
        finishRecording();

    }
}
