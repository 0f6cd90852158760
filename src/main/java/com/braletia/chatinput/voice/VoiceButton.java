/*
 * A hold-to-record button. A long press takes transient audio focus and starts the shared
 * VoiceRecorder. The recorder's onRecordReady callback posts message 100004, which starts the
 * timing. A background timer thread then adds 100 ms per tick to duration and posts messages that
 * drive the RecordDialog's level meter, countdown and auto-stop. Finger moves switch between the
 * selected and cancel states, and on release the state and duration decide between finish, cancel
 * and too-short. initialize must run first, since until then onTouchEvent swallows every event.
 */
package com.braletia.chatinput.voice;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.braletia.chatinput.R;

import app.voice.RecordDialog;
import app.voice.VoiceListener;

public class VoiceButton extends AppCompatButton implements VoiceRecorder.RecordListener {

    private int state = 100001; // 100001 未选中 ; 100002 选中态; 100003: 取消
    private int recordType = 1;//录制类型: 1 与其他值使用不同的按钮文字
    /**
     * Set true only once audio focus is granted in beginRecording; while false, a release just
     * restores the idle look.
     */
    private boolean recording = false;
    /**
     * True from message 100004 until resetAll; it gates dialog changes and keeps the timer thread
     * looping, so clearing it ends that thread after its current sleep.
     */
    private boolean timing = false;
    private VoiceRecorder recorder;
    private RecordDialog recordDialog;
    private AudioManager audioManager;
    private String voiceSaveDir, recordPath;
    private VoiceListener voiceListener;
    /**
     * Milliseconds counted by the timer thread in 100 ms steps; zeroed by beginRecording and
     * resetAll.
     */
    private long duration;
    private boolean initialized = false;

    public VoiceButton(Context context) {
        this(context, null);
    }

    public VoiceButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundResource(R.drawable.shape_voice_button_bg);
        setText(R.string.press_record);
    }


    /**
     * Repaints only on a real change, so a stream of MOVE events in the same state does no work;
     * the dialog is touched only while timing, because it is shown only from message 100004.
     */
    private void changeState(int s) {
        Log.i("chat_voice", "changeState 当前类型 type:"+recordType+" state:" + s);
        if (state != s) {
            state = s;
            if (state == 100001) {
                setText(recordType == 1 ? R.string.press_record : R.string.press_recording);
                setBackgroundResource(R.drawable.shape_voice_button_bg);
            } else if (state == 100002) {
                setText(recordType == 1 ? R.string.release_end : R.string.release_finsh_recording);
                setBackgroundResource(R.drawable.shape_voice_button_select);
                if (timing) {
                    recordDialog.showRecording();
                }
            } else if (state == 100003) {
                if (recordType == 1) {
                    setText(R.string.release_cancel);
                } else {
                    setText(R.string.release_cancel_recording);
                }
                setBackgroundResource(R.drawable.shape_voice_button_select);
                if (timing) {
                    recordDialog.showWantToCancel();
                }
            }
        }
    }


    /**
     * Back to idle: clearing timing stops the timer loop, and the focus taken in beginRecording is
     * given up; audioManager stays null until initialize runs.
     */
    private void resetAll() {
        recording = false;
        timing = false;
        duration = 0;
        changeState(100001);
        if (audioManager != null)
            audioManager.abandonAudioFocus(null);
    }


    public void initializeDefault(Activity activity, String voiceSaveDir) {
        initialize(activity, voiceSaveDir, 1);
    }

    /**
     * A type of 1 selects the press_record/release_end texts and any other value selects the
     * recording variants; the long-click listener and initialized are set last, after the dialog
     * and recorder they rely on exist.
     */
    public void initialize(Activity activity, String voiceSaveDir, int type) {
        this.recordType = type;
        setText(recordType == 1 ? R.string.press_record : R.string.press_recording);
        this.voiceSaveDir = voiceSaveDir;
        recordDialog = new RecordDialog(activity, type);
        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        recorder = VoiceRecorder.getInstance(voiceSaveDir);
        recorder.setListener(this);
        setOnLongClickListener(longClickListener);
        initialized = true;
    }


    /**
     * Returns true so the long press is consumed; interceptRecord returning true blocks recording,
     * checkRecordPermission returning true skips beginRecording, and with no listener recording
     * starts at once.
     */
    private OnLongClickListener longClickListener = new OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            Log.i("chat_voice", "长按录音 是否需要请求权限");
            if (voiceListener != null && voiceListener.interceptRecord()) {
                return true;
            }
            if (voiceListener == null || !voiceListener.checkRecordPermission()) {
                beginRecording();
            }
            return true;
        }
    };

    /**
     * 读取标记
     */
    public boolean getPermissionFlag(String key) {
        // Reads the private "VoiceButton" preferences file; a key never saved reads as false.
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("VoiceButton", Context.MODE_PRIVATE);
        if (sharedPreferences != null) {
            boolean voiceRequestPermissionFlag = sharedPreferences.getBoolean(key, false);
            return voiceRequestPermissionFlag;
        }
        return false;
    }

    /**
     * 保存标记
     */
    public void savePermissionFlag(String key, boolean value) {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("VoiceButton",  Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        if (edit != null) {
            edit.putBoolean(key, value);
            // commit writes synchronously on the calling thread, which is the UI thread when
            // called from the handler.
            edit.commit();
        }
    }


    /**
     * True only when the manufacturer string matches the fixed value and the flag is unset;
     * message 100004 saves the flag as true, so after the first ready callback this returns false
     * on every device.
     */
    private boolean needsPermissionRequest() {
        boolean voiceRequestPermissionFlag = getPermissionFlag("record_Request_Permission");
        if (Build.MANUFACTURER.equals("smartisan") && !voiceRequestPermissionFlag) {
            return true;
        }
        return false;
    }

    private void beginRecording() {
        duration = 0L;
        int result = 0;
        // Transient focus on the music stream with no focus listener, so focus changes during
        // recording are not reported here.
        result = audioManager.requestAudioFocus(null,
                AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);

        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            recording = true;
            if (needsPermissionRequest()) {
                if (voiceListener != null)
                    voiceListener.onRequestPermission(getResources().getString(R.string.record_request_permission));
                // In this branch the recorder is not started now; message 100009 starts it 2000 ms
                // later and then deletes the file and resets, so this attempt yields no recording.
                handler.sendEmptyMessageDelayed(100009, 2000);
            } else {
                Log.i("chat_voice", "开始录音");
                if (voiceListener != null)
                    voiceListener.onRecordStart();
                recorder.startRecord();
            }
        } else if (result == AudioManager.AUDIOFOCUS_REQUEST_FAILED) {
            Log.i("chat_voice", "111 录音出错");
            if (voiceListener != null)
                voiceListener.onRecordError("AUDIO_FOCUS_REQUEST_FAILED");
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.i("chat_voice", "onTouchEvent action:" + event.getAction());
        if (!initialized)
            return true;
        // Coordinates are relative to this view, which is what isOutside compares against.
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Press only changes the look; recording itself begins from the long-click
                // listener.
                changeState(100002);

                break;
            case MotionEvent.ACTION_MOVE:
                // Before timing starts, moves are ignored, so the cancel state cannot be reached
                // early.
                if (timing) {
                    if (isOutside(x, y)) {
                        changeState(100003);
                    } else {
                        changeState(100002);
                    }
                }

                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!recording) {
                    resetAll();
                    break;
                }

                // Too-short is decided by duration: releasing at 300 ms, or before 100004 has set
                // timing, deletes the file; releasing at 800 ms in state 100002 stops the recorder
                // and reports recordPath with 800.
                if (timing && duration >= 500) {
                    if (state == 100002) {
                        recordDialog.dismissDialog();
                        recorder.stopRecord();
                        if (voiceListener != null) {
                            voiceListener.onRecordFinish(recordPath, duration);
                        }
                    } else if (state == 100003) {
                        recordDialog.dismissDialog();
                        recorder.deleteRecordFile();
                        if (voiceListener != null) {
                            voiceListener.onRecordCancel();
                        }
                    }
                } else {
                    Log.i("chat_voice", "长按了  但是录音时间太短");
                    recordDialog.showTooShort();
                    recorder.deleteRecordFile();
                    // Dismissal is delayed 1 s so the too-short message stays visible.
                    handler.sendEmptyMessageDelayed(100006, 1000);
                    if (voiceListener != null) {
                        voiceListener.onRecordCancel();
                    }
                }

                // Every recorded release ends here, which also stops the timer thread through
                // timing.
                resetAll();
                break;
        }

        // Passing events to super keeps the platform's long-click detection working, which is what
        // starts recording.
        return super.onTouchEvent(event);
    }

    private boolean isOutside(int x, int y) {
        // The horizontal bounds are exact, while vertically there is 50 px of slack: with a height
        // of 120, y = -40 is inside and y = 175 is outside.
        if (x < 0 || x > getWidth() || y < -50 || y > getHeight() + 50) {
            return true;
        } else {
            return false;
        }
    }

    private Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            // Up to 50000 ms (500 ticks) each tick posts a level update, from 50100 to 59900 ms
            // the countdown, and from 60000 ms message 100007.
            while (timing) {
                try {
                    Thread.sleep(100);
                    duration += 100;
                    if (duration <= 50 * 1000) {
                        handler.sendEmptyMessage(100005);
                    } else if (duration > 50 * 1000 && duration < 60 * 1000) {
                        handler.sendEmptyMessage(100008);
                    } else if (duration >= 60 * 1000) {
                        handler.sendEmptyMessage(100007);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Sent from onRecordReady once the recorder has a file path; timing starts only
                // here, so moves and releases before this point are not treated as a timed
                // recording.
                case 100004:
                    Log.i("chat_voice", "准备录音");
                    timing = true;
                    Log.i("chat_voice", "hasRecordPermission:" + needsPermissionRequest());
                    if (!needsPermissionRequest()) {
                        Log.i("chat_voice", "isRecording:" + timing);
                        recordDialog.showDialog();
                    }
                    VoiceButton.this.savePermissionFlag("record_Request_Permission", true);
                    new Thread(timerRunnable).start();
                    break;
                case 100005:
                    // The level is fetched with argument 7 and passed straight to the dialog;
                    // before initialize both are null and the message is dropped.
                    if (recordDialog != null && recorder != null)
                        recordDialog.updateVoiceLevel(recorder.getVolumeLevel(7));
                    else
                        return;
                    break;
                case 100006:
                    recordDialog.dismissDialog();
                    break;
                case 100007:
                    // Auto-stop applies only in the selected state; in the cancel state at 60 s
                    // nothing happens, and this message repeats every tick until release.
                    if (state == 100002) {
                        recordDialog.dismissDialog();
                        recorder.stopRecord();
                        if (voiceListener != null) {
                            voiceListener.onRecordFinish(recordPath, duration);
                        }
                        resetAll();
                    }
                    break;
                case 100008:
                    recordDialog.showCountDown();
                    break;
                case 100009:
                    // The recorder is started and its file deleted at once, and the state is
                    // reset, ending the delayed attempt from beginRecording.
                    recorder.startRecord();
                    recordDialog.showTooShort();
                    recorder.deleteRecordFile();
                    handler.sendEmptyMessageDelayed(100006, 1000);
                    resetAll();
                    break;
            }
        }
    };


    public void setVoiceListener(VoiceListener voiceListener) {
        this.voiceListener = voiceListener;
    }

    @Override
    public void onRecordReady(String filePath) {
        Log.i("chat_voice", "VoiceButton prepareFinish 录音完成:" + filePath);
        // The stored path is what onRecordFinish later reports; posting 100004 moves the start of
        // timing onto the handler's thread.
        recordPath = filePath;
        handler.sendEmptyMessage(100004);
    }

    @Override
    public void onRecordError(String message) {
        Log.i("chat_voice", "111 录音出错");
        // Errors are only forwarded; state, flags and audio focus are left as they are.
        if (voiceListener != null)
            voiceListener.onRecordError(message);
    }

    public String getVoiceSaveDir() {
        return voiceSaveDir;
    }
}
