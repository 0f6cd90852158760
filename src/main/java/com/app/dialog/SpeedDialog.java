/*
 * Shows a four-option menu (audio, chat, back, video) in the speed_dialog style, with each option
 * registered through bindClick to one SafeClickListener. The constructor reads the current user's
 * sex once; the three content labels are selected only when that value is 0. dismiss() is
 * overridden to call listener.show() after closing, so every dismissal reports show, including
 * those started by callers.
 */
package com.app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.app.base.R;
import com.app.model.BaseRuntimeData;

import app.presenter2.DataPresenter;

import app.ui2.SafeClickListener;

import app.dialog2.BaseActivityDialog;

/**
 * 快速邀约
 */

public class SpeedDialog extends BaseActivityDialog {

    public LinearLayout audioView;
    public LinearLayout chatView;
    public LinearLayout backView;
    public LinearLayout videoView;
    public SpeedMenuListener listener;

    public SpeedDialog(Context context) {
        this(context, R.style.speed_dialog);
    }

    public SpeedDialog(final Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.dialog_speed);
        audioView = findViewById(R.id.tv_audio);
        chatView = findViewById(R.id.tv_chat);
        backView = findViewById(R.id.tv_back);
        videoView = findViewById(R.id.tv_video);

        int sex = BaseRuntimeData.getInstance().getUser().getSex();
        findViewById(R.id.tv_audio_content).setSelected(sex == 0);
        findViewById(R.id.tv_video_content).setSelected(sex == 0);
        findViewById(R.id.tv_chat_content).setSelected(sex == 0);
        bindClick(audioView, clickListener);
        bindClick(chatView, clickListener);
        bindClick(backView, clickListener);
        bindClick(videoView, clickListener);
    }

    public SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View view) {
            final int id = view.getId();
            // This dismiss() already calls listener.show(), so with the explicit call below, show
            // runs twice before the option callback.
            dismiss();
            if (listener != null) {
                listener.show();
            }
            // An id that matches no option still dismisses and reports show, but calls no option
            // method.
            if (id == R.id.tv_audio) {
                if (listener != null) {
                    listener.onAudio();
                }
            } else if (id == R.id.tv_chat) {
                if (listener != null) {
                    listener.onChat();
                }
            } else if (id == R.id.tv_back) {
                if (listener != null) {
                    listener.onBack();
                }
            } else if (id == R.id.tv_video) {
                if (listener != null) {
                    listener.onVideo();
                }
            }
        }
    };

    public interface SpeedMenuListener {
        void onAudio();

        void onVideo();

        void onChat();

        void onBack();

        void show();
    }

    /**
     * Hides the video option when isAuthVersion() is true and shows it otherwise. The layout's
     * initial visibility stays until a caller runs this, and running it again updates the option.
     */
    public void updateVideoVisibility(DataPresenter dataPresenter) {
        videoView.setVisibility(dataPresenter.isAuthVersion() ? View.GONE : View.VISIBLE);
    }

    @Override
    public synchronized void dismiss() {
        super.dismiss();
        if (listener != null) {
            listener.show();
        }
    }

    public void setListener(SpeedMenuListener listener) {
        this.listener = listener;
    }

}
