/*
 * Shows the floating tip dialog for a hold-to-record voice session and swaps its icon and text as
 * the recording changes state. show() must run first: it builds a new Dialog and caches its views,
 * and the level and tip methods act only while that dialog is showing. showCountdown swaps the
 * voice area for a ten-second countdown, and dismiss tears down both the dialog and the timer. The
 * mode passed in selects the tip strings and, for mode 2, the dialog position.
 */
package app.voice;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.braletia.chatinput.R;

public class RecordDialog {


    private Activity activity;
    private LayoutInflater inflater;
    private Dialog dialog;
    /**
     * Mode 1 uses the move_up_cancel and release_cancel strings; any other value uses the
     * _recording variants, and mode 2 also shifts the dialog by 140 dp.
     */
    private int mode;
    private ImageView levelImage;
    private ImageView recordImage;
    private TextView tipText;
    /**
     * Built by showCountdown at most once until dismiss clears it, so repeated calls do not
     * restart the count.
     */
    private CountDownTimer countDownTimer;
    private View voiceLayout;
    private TextView timeText;

    public RecordDialog(Activity activity, int mode) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.mode = mode;
    }


    /**
     * Levels 1 to 7 pick the matching icon; any other value, such as 0 or 8, leaves the current
     * icon unchanged.
     */
    public void setVoiceLevel(int level) {
        if (dialog != null && dialog.isShowing()) {
            if (level == 1) {
                levelImage.setImageResource(R.mipmap.icon_voice_level_one);
            } else if (level == 2) {
                levelImage.setImageResource(R.mipmap.icon_voice_level_two);
            } else if (level == 3) {
                levelImage.setImageResource(R.mipmap.icon_voice_level_three);
            } else if (level == 4) {
                levelImage.setImageResource(R.mipmap.icon_voice_level_four);
            } else if (level == 5) {
                levelImage.setImageResource(R.mipmap.icon_voice_level_five);
            } else if (level == 6) {
                levelImage.setImageResource(R.mipmap.icon_voice_level_six);
            } else if (level == 7) {
                levelImage.setImageResource(R.mipmap.icon_voice_level_seven);
            }
        }
    }


    public void showCountdown() {
        if (timeText == null || voiceLayout == null) {
            return;
        }
        voiceLayout.setVisibility(View.INVISIBLE);
        timeText.setVisibility(View.VISIBLE);

        // Runs 10 s with 1 s ticks; each tick writes whole seconds left, so 7,400 ms remaining
        // shows "7 s". Nothing happens on finish, and the countdown stays visible until dismiss.
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(10 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (timeText != null) {
                        timeText.setText(millisUntilFinished / 1000 + " s");
                    }
                }

                @Override
                public void onFinish() {
                }
            };
            countDownTimer.start();
        }
    }

    /**
     * dp转化成为px
     */
    public int dp2px(Context context, float dp) {
        // Scales dp by the display density: at density 2.0, 140 dp gives 280 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }


    public void dismiss() {
        if (dialog != null) {
            // Exceptions from dismissing are swallowed, so the reference is still cleared and the
            // timer still cancelled, letting the next showCountdown build a fresh one.
            try {
                dialog.dismiss();
            } catch (Exception e) {
            }
            dialog = null;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Restores the normal recording look after showReleaseCancelTip or showTooShortTip: recorder
     * icon, level meter visible, plain tip background.
     */
    public void showCancelTip() {
        if (dialog != null && dialog.isShowing()) {
            recordImage.setImageResource(R.mipmap.icon_recorder);
            levelImage.setVisibility(View.VISIBLE);
            tipText.setBackgroundColor(Color.TRANSPARENT);
            tipText.setText(mode == 1 ? R.string.move_up_cancel : R.string.move_up_cancel_recording);
        }
    }

    /**
     * Used while the finger is in the cancel area: cancel icon, level meter hidden, highlighted
     * tip background.
     */
    public void showReleaseCancelTip() {
        if (dialog != null && dialog.isShowing()) {
            recordImage.setImageResource(R.mipmap.icon_voice_cancel);
            levelImage.setVisibility(View.GONE);
            tipText.setBackgroundResource(R.drawable.shape_move_up_cancel);
            tipText.setText(activity.getString(mode == 1 ? R.string.release_cancel : R.string.release_cancel_recording));
        }
    }

    public void show() {
        View layout = inflater.inflate(R.layout.layout_voice_tip, null);

        dialog = new Dialog(activity, R.style.Theme_Voice_Tip_Dialog);

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        if (mode == 2) {
            // At density 2.0 this sets y to -280 px.
            lp.y = -dp2px(activity, 140);
        }
        dialog.setContentView(layout);

        //时间
        timeText = dialog.findViewById(R.id.tv_time);
        voiceLayout = dialog.findViewById(R.id.ll_voice);
        recordImage = dialog.findViewById(R.id.iv_record);
        levelImage = dialog.findViewById(R.id.iv_voice_level);
        tipText = dialog.findViewById(R.id.tv_dialog_tip);
        tipText.setText(mode == 1 ? R.string.move_up_cancel : R.string.move_up_cancel_recording);

        // Views are cached before this check, so for a finishing activity the dialog is built but
        // never shown, and the state methods then do nothing because isShowing is false.
        if (activity.isFinishing()) {
            return;
        }
        dialog.show();
    }

    public void showTooShortTip() {
        if (dialog != null && dialog.isShowing()) {
            recordImage.setImageResource(R.mipmap.icon_voice_to_short);
            levelImage.setVisibility(View.GONE);
            tipText.setBackgroundColor(Color.TRANSPARENT);
            tipText.setText(activity.getString(R.string.record_to_short));
        }
    }

    /**
     * The methods from here on are alternate names that delegate to the ones above.
     */
    public void showDialog() {
        show();
    }

    public void dismissDialog() {
        dismiss();
    }

    public void updateVoiceLevel(int level) {
        setVoiceLevel(level);
    }

    /**
     * 录音中：提示上滑取消
     */
    public void showRecording() {
        showCancelTip();
    }

    /**
     * 想要取消：提示松开取消
     */
    public void showWantToCancel() {
        showReleaseCancelTip();
    }

    public void showTooShort() {
        showTooShortTip();
    }

    public void showCountDown() {
        showCountdown();
    }
}
