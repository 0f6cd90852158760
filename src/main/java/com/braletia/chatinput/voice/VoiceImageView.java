/*
 * Turns this image view into a press-and-hold voice recording button. Touch events move it between
 * three states (normal, recording and want-to-cancel). On release it finishes, discards or cancels
 * the recording. startRecording asks for transient audio focus and then starts the VoiceRecorder.
 * When the recorder reports ready, the handler marks recording as started and launches a
 * background ticker that adds 100 ms to mVoiceTime on each pass and posts volume, countdown or
 * timeout messages back. The touch handler, the handler and the ticker all share _isRecording,
 * mVoiceTime and _mCurrentState. resetState returns them to normal and gives up audio focus.
 */
package com.braletia.chatinput.voice;

import android.annotation.SuppressLint;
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

import androidx.appcompat.widget.AppCompatImageView;

import com.braletia.chatinput.R;

import app.voice.RecordDialog;
import app.voice.VoiceListener;

/**
 * 实现按住录音
 *
 */
public class VoiceImageView extends AppCompatImageView implements VoiceRecorder.RecordListener {

    public String voiceSaveDir;


    /**
     * Upper limit in ms. With the default 60000, the ticker posts a timeout from the 601st tick
     * (60100 ms) onward, and the handler then finishes the recording.
     */
    public int maxRecordTime =60000;// 最多能录制
    /**
     * Up to this many ms the ticker only refreshes the volume level. A release below it, but at or
     * above 500 ms, reports onRecordTooShort instead of onRecordFinish.
     */
    public int minRecordTime =1000; // 最少需要录制
    /**
     * Only the ticker advances this, in steps of 100, so it counts elapsed ticks rather than
     * measured audio. Both resetState and startRecording set it back to 0.
     */
    public long mVoiceTime ; // 录音时长，单位ms
    /**
     * Set by onRecordReady and passed to onRecordFinish, so it always names the file of the most
     * recent recorder start.
     */
    public String savePath;

    //region Handler消息
    //开始触发长按，开始录音状态
    private static final int MESSAGE_READY = 100004;
    //录音时长未超过最短时间时，刷新音量显示
    private static final int MESSAGE_REC_TOO_SHORT = 100005;
    //关闭提示dialog
    private static final int MESSAGE_CANCEL_SHOW_END = 100006;
    //达到最长录音时间，直接发送已录制的语音。
    private static final int MESSAGE_REC_TIME_OUT = 100007;
    //显示剩余时间
    private static final int MESSAGE_REC_COUNT_DOWN = 100008;
    //还原初始状态，提示申请录音权限，录音权限待用户批准后才可录音。
    private static final int MESSAGE_REC_PERMISSION = 100009;

    //endregion


    //region 状态常量值

    //初始状态，按着说话
    private static final int BUTTON_STATE_NORMAL = 100001;
    //录音中状态，松开发送、上滑取消
    private static final int BUTTON_STATE_RECORDING = 100002;
    //录音中-取消录制状态，松手取消
    private static final int BUTTON_STATE_WANT_TO_CANCEL = 100003;

    //endregion

    //region 状态变量

    public int _mCurrentState = BUTTON_STATE_NORMAL; //当前状态
    /**
     * Set only when startRecording is granted focus. A release without it just resets, with no
     * dialog or listener callback.
     */
    public boolean _hasAudioFocus = false;
    /**
     * True from MESSAGE_READY until resetState. It is the ticker loop's condition, and it also
     * gates move handling and the dialog updates in setState.
     */
    public boolean _isRecording = false;//已经开始录音
    /**
     * While false, every touch is consumed and ignored before any state change.
     */
    public boolean _isTouchEnabled = false;//是否允许触摸
    public boolean _needShowTipDialog = true;//是否显示录音提示dialog
    //endregion

    public AudioManager _mAudioManager;
    public RecordDialog _recordDialog;
    public VoiceRecorder _voiceRecorder;
    public VoiceListener _myListener;
    public VoiceImageView(Context context) {
        this(context, null);
    }

    public VoiceImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Writes into the private "VoiceButton" preferences file with a synchronous commit.
     * getSavedBoolean reads the same file, with false as its default.
     */
    public void saveBoolean(String key, boolean value) {
        SharedPreferences sp = getContext().getSharedPreferences("VoiceButton", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        if (editor != null) {
            editor.putBoolean(key, value);
            editor.commit();
        }
    }


    public String getVoiceSaveDir() {
        return voiceSaveDir;
    }


    /**
     * Horizontally the point must lie inside the view's width. Vertically there is a 50 px margin.
     * For example, with height 100, y = -40 still counts as recording, while y = -60 switches to
     * want-to-cancel.
     */
    public final boolean isOutOfBounds(int x, int y) {
        if (x < 0 || x > getWidth() ||
                y < -50 || y > getHeight() + 50) {
            return true;
        }
        return false;
    }

    /**
     * Goes through setState, so onStateNormal fires only if the state was not already normal.
     */
    public final void resetState() {
        _hasAudioFocus = false;
        _isRecording = false;
        mVoiceTime = 0;
        setState(BUTTON_STATE_NORMAL);
        if (_mAudioManager != null) _mAudioManager.abandonAudioFocus(null);
    }

    /**
     * True only when the manufacturer string equals one fixed value and the stored flag is unset.
     * MESSAGE_READY stores the flag, so this stays true only until the first recorder-ready
     * message.
     */
    public final boolean needRequestPermission() {
        boolean hasRecordPermission = getSavedBoolean("record_Request_Permission");
        return Build.MANUFACTURER.equals("smartisan") && !hasRecordPermission;
    }

    public boolean getSavedBoolean(String key) {
        SharedPreferences sp = getContext().getSharedPreferences("VoiceButton", Context.MODE_PRIVATE);
        if (sp != null) {
            return sp.getBoolean(key, false);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!_isTouchEnabled) {
            return true;
        }
        Log.i("ansen", "mCurrentState:" + _mCurrentState + " mVoiceTime:" + mVoiceTime);
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only shows the recording state. Since _isRecording is still false here, no
                // dialog appears, but without the tip dialog the listener gets onStateRecording.
                setState(BUTTON_STATE_RECORDING);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves are ignored until MESSAGE_READY has marked recording as started.
                if (_isRecording) {
                    if (isOutOfBounds(x, y)) {
                        setState(BUTTON_STATE_WANT_TO_CANCEL);
                    } else {
                        setState(BUTTON_STATE_RECORDING);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                Log.i("ansen", "onTouchEvent ACTION_UP 111");
                // No focus means startRecording was never granted, so nothing was recorded and
                // there is nothing to stop or delete.
                if (!_hasAudioFocus) {
                    resetState();
                    break;
                }
                Log.i("ansen", "onTouchEvent ACTION_UP 2222");
                // A release before the ready message, or before 500 ms of ticks, discards the
                // file. deleteRecordFile also stops the recorder. The tip dialog closes one second
                // later.
                if (!_isRecording || mVoiceTime < 500) {
                    Log.i("ansen", "长按了  但是录音时间太短");
                    // 录音时间太短
                    if (_needShowTipDialog) {
                        _recordDialog.showTooShort();
                    }
                    _voiceRecorder.deleteRecordFile();

                    handler.sendEmptyMessageDelayed(MESSAGE_CANCEL_SHOW_END, 1000);
                    if(_myListener!=null){
                        _myListener.onRecordTooShort();
                    }
                } else if (_mCurrentState == BUTTON_STATE_RECORDING) {
                    // 松开手指，完成录音
                    _recordDialog.dismissDialog();
                    _voiceRecorder.stopRecord();

                    Log.i("ansen", "voiceListener:"+_myListener+" mVoiceTime:"+mVoiceTime);
                    if (_myListener != null) {
                        // For example, with the default 1000 a 700 ms hold gives onRecordTooShort
                        // here, while 1200 ms gives onRecordFinish with savePath and 1200.
                        if(mVoiceTime<minRecordTime){
                            _myListener.onRecordTooShort();
                        }else {
                            _myListener.onRecordFinish(savePath, mVoiceTime);
                        }
                    }
                } else if (_mCurrentState == BUTTON_STATE_WANT_TO_CANCEL) {
                    // 松开手指，取消录音
                    _recordDialog.dismissDialog();
                    _voiceRecorder.deleteRecordFile();
                    if(_myListener!=null){
                        _myListener.onRecordCancel();
                    }
                }

                // Runs after every release branch. Ending _isRecording also stops the ticker loop.
                resetState();
                break;

            default:
                break;
        }

        // Returns the default view handling so that click and long-click detection still see the
        // event.
        return super.onTouchEvent(event);
    }


    //region 长按录音部分
    public Runnable mGetVoiceLevelRunnable = new Runnable() {
        @Override
        public void run() {
            Log.i("ansen", "mGetVoiceLevelRunnable isRecording:" + _isRecording);
            while (_isRecording) {
                try {
                    Thread.sleep(100);
                    mVoiceTime += 100;

                    if (mVoiceTime <= minRecordTime) {
                        //刷新音量显示
                        handler.sendEmptyMessage(MESSAGE_REC_TOO_SHORT);
                    } else if (mVoiceTime > minRecordTime && mVoiceTime > 50000 && mVoiceTime <= maxRecordTime) {
                        //录音超过50秒，提示用户剩余时间。
                        handler.sendEmptyMessage(MESSAGE_REC_COUNT_DOWN);
                    } else if (mVoiceTime >= maxRecordTime) {
                        //不能超过录音最大时间，超过后直接发送已录制的语音。
                        handler.sendEmptyMessage(MESSAGE_REC_TIME_OUT);
                    }
                    Log.i("ansen", "mGetVoiceLevelRunnable mVoiceTime:" + mVoiceTime+";maxRecordTime="+maxRecordTime+";mCurrentState="+_mCurrentState);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    {
        // 长按录音监听，创建后未设置到控件上
        new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                if (_myListener != null && _myListener.needRequestPermission()) {
                    Log.i("ansen", "长按录音 需要请求权限");
                } else if (_myListener != null && _myListener.hasRecordPermission()) {
                    startRecording();
                }
                return true;
            }
        };
    }

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Log.i("ansen", "Handler 准备录音 " + msg.what);
            switch (msg.what) {
                case MESSAGE_READY:
                    Log.i("ansen", "Handler 准备录音");
                    // The ticker's loop condition must be set before the thread starts below,
                    // otherwise the ticker would exit at once.
                    _isRecording = true;
                    Log.i("ansen", "hasRecordPermission:" + needRequestPermission());
                    if (!needRequestPermission()) {
                        Log.i("ansen", "isRecording:" + _isRecording);
                        if (_needShowTipDialog) {
                            _recordDialog.showDialog();
                        }
                    }
                    // Storing this flag makes needRequestPermission false from now on, so later
                    // starts record directly.
                    saveBoolean("record_Request_Permission", true);
                    new Thread(mGetVoiceLevelRunnable).start();

                    break;
                case MESSAGE_REC_TOO_SHORT:
                    if (_recordDialog == null || _voiceRecorder == null) return;
                    // Level 7 gives values from 1 to 7 (see getVolumeLevel).
                    _recordDialog.updateVoiceLevel(_voiceRecorder.getVolumeLevel(7));

                    break;
                case MESSAGE_CANCEL_SHOW_END:
                    _recordDialog.dismissDialog();

                    break;
                case MESSAGE_REC_TIME_OUT:
                    // In the want-to-cancel state the timeout is ignored. The ticker keeps posting
                    // it each tick until the finger is released or returns inside the bounds.
                    if (_mCurrentState == BUTTON_STATE_RECORDING) {
                        _recordDialog.dismissDialog();
                        _voiceRecorder.stopRecord();
                        if (_myListener != null) {
                            _myListener.onRecordFinish(savePath, mVoiceTime);
                        }
                        resetState();
                    }

                    break;
                case MESSAGE_REC_COUNT_DOWN:
                    _recordDialog.showCountDown();
                    break;
                case MESSAGE_REC_PERMISSION:
                    // Posted two seconds after a permission tip. The recorder is started, but its
                    // file is deleted straight away and the view resets, so nothing is kept.
                    _voiceRecorder.startRecord();

                    if (_needShowTipDialog) {
                        _recordDialog.showTooShort();
                    } else {
                        if (_myListener != null) {
                            _myListener.onRecordTooShort();
                        }
                    }

                    _voiceRecorder.deleteRecordFile();
                    handler.sendEmptyMessageDelayed(MESSAGE_CANCEL_SHOW_END, 1000);

                    resetState();
                    break;
                default:
                    break;
            }
        }
    };

    //endregion

    @Override
    public void onRecordReady(String savePath) {
        Log.i("ansen", "录音预览完成 保存路径:" + savePath);
        this.savePath = savePath;
        handler.sendEmptyMessage(MESSAGE_READY);
    }

    @Override
    public void onRecordError(String error) {
        Log.i("ansen", "111 录音出错");
        if (_myListener != null) {
            _myListener.onRecordError(error);
        }
    }

    public void setMaxRecordTime(int maxRecordTime) {
        this.maxRecordTime = maxRecordTime;
    }

    public void setMinRecordTime(int minRecordTime) {
        this.minRecordTime = minRecordTime;
    }

    public void setNeedShowTipDialog(boolean needShowTipDialog) {
        this._needShowTipDialog = needShowTipDialog;
    }

    public void setVoiceListener(VoiceListener myListener) {
        this._myListener = myListener;
    }

    public final void setState(int state) {
        // Repeated MOVE events in the same state do nothing, so the dialog is not re-shown on
        // every move. The tip dialog and the listener state callbacks are alternatives, chosen by
        // _needShowTipDialog.
        if (_mCurrentState != state) {
            _mCurrentState = state;

            if (state == BUTTON_STATE_NORMAL) {
                if (_myListener != null) {
                    _myListener.onStateNormal();
                }
            } else if (state == BUTTON_STATE_RECORDING) {
                if (_needShowTipDialog) {
                    if (_isRecording) {
                        _recordDialog.showRecording();
                    }
                } else {
                    if (_myListener != null) {
                        _myListener.onStateRecording();
                    }
                }

            } else if (state == BUTTON_STATE_WANT_TO_CANCEL) {
                if (_needShowTipDialog) {
                    if (_isRecording) {
                        _recordDialog.showWantToCancel();
                    }
                } else {
                    if (_myListener != null) {
                        _myListener.onStateWantToCancel();
                    }
                }

            }
        }
    }

    public final void startRecording() {
        mVoiceTime = 0;
        // Requests transient focus on the music stream with no focus listener. Any result other
        // than granted or failed leaves the state untouched.
        int result = _mAudioManager.requestAudioFocus(null,
                AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            _hasAudioFocus = true;
            if (needRequestPermission()) {
                //提示用户授权录音权限，
                if (_myListener != null) {
                    String message = getResources().getString(R.string.record_request_permission);
                    _myListener.onRequestPermissionTip(message);
                }
                // In the permission case onRecordStart is not sent. MESSAGE_REC_PERMISSION later
                // performs a throwaway start and then resets.
                handler.sendEmptyMessageDelayed(MESSAGE_REC_PERMISSION, 2000);
            } else {
                Log.i("ansen", "longClickAudio 开始录音");
                if (_myListener != null) {
                    _myListener.onRecordStart();
                }
                _voiceRecorder.startRecord();
            }
        } else if (result == AudioManager.AUDIOFOCUS_REQUEST_FAILED) {
            Log.i("ansen", "111 录音出错");
            if (_myListener != null) {
                _myListener.onRecordError("AUDIO_FOCUS_REQUEST_FAILED");
            }
        }
    }
}
