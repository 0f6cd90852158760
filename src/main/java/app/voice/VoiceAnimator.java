/*
 * Animates a voice bubble icon by cycling three frames every 500 ms while a clip plays. A Timer
 * thread advances the frame index and posts message 1 to a Handler, which updates the ImageView on
 * the handler's thread and reports the frame to the PlayListener. stop() posts message 100, which
 * sets the last frame and reports onAnimationStop, then cancels the timer. start() calls stop()
 * first, so one timer at most runs per animator.
 */
package app.voice;

import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.braletia.chatinput.R;
import com.app.util.MLog;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 播放语音动画
 *
 */
public class VoiceAnimator {

    private VoicePlayer.PlayListener listener;
    private boolean rightSide;
    private ImageView imageView;
    /**
     * The index wraps with leftIcons.length, so both arrays must keep the same length.
     */
    private int[] leftIcons =
            new int[]{R.mipmap.icon_sound_left_1, R.mipmap.icon_sound_left_2, R.mipmap.icon_sound_left_3};
    private int[] rightIcons =
            new int[]{R.mipmap.icon_sound_right_1, R.mipmap.icon_sound_right_2, R.mipmap.icon_sound_right_3};

    /**
     * 定时器
     */
    private Timer timer = null;

    /**
     * 异步任务
     */
    private TimerTask timerTask = null;

    /**
     * 播放下标
     */
    private int index = 0;


    public VoiceAnimator(VoicePlayer.PlayListener listener) {
        this.listener = listener;
    }

    /**
     * 通过Handler来改变Ui
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (imageView == null) {
                return;
            }
            // Message 1 shows the current frame; message 100 shows the last frame as the resting
            // icon.
            switch (msg.what) {
                case 1:
                    imageView.setImageResource(rightSide ? rightIcons[index] : leftIcons[index]);
                    if (listener != null) {
                        listener.onAnimationFrame(index);
                    }
                    break;
                case 100:
                    imageView.setImageResource(rightSide ? rightIcons[2] : leftIcons[2]);
                    removeCallbacks(null);
                    if (listener != null) {
                        listener.onAnimationStop();
                    }
                    break;
            }
        }

    };

    /**
     * 开始动画
     *
     * @param imageView  语音图标
     * @param rightSide: 是否是自己语音
     */
    public void start(ImageView imageView, boolean rightSide) {
        // The index is not reset here, so a new run continues the cycle where the previous one
        // left off.
        stop();
        this.imageView = imageView;
        this.rightSide = rightSide;

        timerTask = new TimerTask() {
            @Override
            public void run() {
                MLog.i("vela", "startAudioAnim index:" + index);
                handler.sendEmptyMessage(1);
                //三帧图标依次循环
                index = (index + 1) % leftIcons.length;
            }
        };

        timer = new Timer();
        // Delay 0 shows a frame at once; at 500 ms per frame one loop of three takes 1.5 s.
        timer.schedule(timerTask, 0, 500);
    }

    /**
     * 停止动画
     */
    public void stop() {
        if (null != handler) {
            handler.sendEmptyMessage(100);
        }
        if (null != timerTask) {
            timerTask.cancel();
            timerTask = null;
        }
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
    }
}
