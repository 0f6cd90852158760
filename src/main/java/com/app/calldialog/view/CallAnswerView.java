/*
 * A row of call buttons (hang up, answer and "appearance") whose visibility follows an
 * AgoraDialog. bindDialog sets callState to 0 when this user is the caller, 1 when the call is
 * incoming and -1 otherwise. The click listener forwards each tap to the CallAnswerListener and
 * logs a statistics event chosen by callState. For users whose sex is 0, the appearance button is
 * hidden on creation and again after every bind.
 */
package com.app.calldialog.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braletia.shape.AnsenTextView;
import com.app.calldialog.R;
import com.app.model.BaseRuntimeData;
import com.app.model.RuntimeData;
import com.app.model.protocol.bean.AgoraDialog;
import com.app.model.protocol.bean.User;

import app.ui2.SafeClickListener;

public class CallAnswerView extends RelativeLayout {

    public AnsenTextView hangUpView;
    public AnsenTextView answerView;
    public AnsenTextView appearanceView;
    public CallAnswerListener callBack = null;

    /**
     * Stays -1 until bindDialog runs, so a hang-up tap before any bind logs no event.
     */
    public int callState = -1;

    public CallAnswerView(@NonNull Context context) {
        this(context, null);
    }

    public CallAnswerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_call_answer, this, true);
        hangUpView = view.findViewById(R.id.iv_hang_up);
        answerView = view.findViewById(R.id.svga_answer);
        appearanceView = view.findViewById(R.id.svga_appearance);
        hangUpView.setOnClickListener(clickListener);
        answerView.setOnClickListener(clickListener);
        appearanceView.setOnClickListener(clickListener);
        //女性用户隐藏只听他看按钮
        User user = BaseRuntimeData.getInstance().getUser();
        // A null user leaves the button visible.
        if (null != user && user.getSex() == 0) {
            appearanceView.setVisibility(View.GONE);
        }
    }

    public void setCallBack(CallAnswerListener callBack) {
        this.callBack = callBack;
    }

    public SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            final int viewId = v.getId();
            // Without a listener, taps do nothing and log no statistics either.
            if (callBack == null) {
                return;
            }
            if (viewId == R.id.iv_hang_up) {
                callBack.onHangUp();
                // The event label depends on who placed the call: 1 logs a rejected answer, 0 logs
                // a cancelled dial, and -1 logs nothing.
                if (callState == 1) {
                    RuntimeData.getInstance().addStatisticalEvent("dial_voice", "拒绝接听");
                } else if (callState == 0) {
                    RuntimeData.getInstance().addStatisticalEvent("dial_voice", "取消拨打");
                }
            } else if (viewId == R.id.svga_answer) {
                callBack.onAnswer();
                RuntimeData.getInstance().addStatisticalEvent("dial_voice", "接听");
            } else if (viewId == R.id.svga_appearance) {
                callBack.onSwitchAppearance();
                // On an incoming call, this button also answers the call and logs the answer
                // event, so one tap both switches and accepts.
                if (callState == 1) {
                    callBack.onAnswer();
                    RuntimeData.getInstance().addStatisticalEvent("dial_voice", "接听");
                }
            }
        }
    };

    public void bindDialog(AgoraDialog dialog) {
        if (dialog == null) {
            return;
        }
        // Answer is shown selected for video calls, and appearance is selected unless the video is
        // muted.
        answerView.setSelected(!dialog.isAudio());
        appearanceView.setVisibility(dialog.isAudio() ? GONE : VISIBLE);
        appearanceView.setSelected(!dialog.isMuteVideo());
        // The branch order matters. For example, isICall true, isCall false and a non-empty id
        // match none of the first three branches, so everything is hidden and callState becomes
        // -1.
        if ((dialog.isCall() && dialog.isICall())) {
            callState = 0;
            hangUpView.setVisibility(VISIBLE);
            answerView.setVisibility(GONE);
            if (dialog.isAudio()) {
                appearanceView.setVisibility(GONE);
            }
        } else if (TextUtils.isEmpty(dialog.getId()) && dialog.isICall()) {
            //发起连麦未拔打
            callState = 0;
            hangUpView.setVisibility(VISIBLE);
            answerView.setVisibility(GONE);
            if (dialog.isAudio()) {
                appearanceView.setVisibility(GONE);
            }
        } else if (dialog.isCall() && (!dialog.isICall())) {
            callState = 1;
            hangUpView.setVisibility(VISIBLE);
            answerView.setVisibility(VISIBLE);
            if (dialog.isAudio()) {
                appearanceView.setVisibility(GONE);
            }
        } else {
            callState = -1;
            hangUpView.setVisibility(GONE);
            answerView.setVisibility(GONE);
            appearanceView.setVisibility(GONE);
        }
        //女性用户隐藏只听他看按钮
        User user = BaseRuntimeData.getInstance().getUser();
        if (null != user && user.getSex() == 0) {
            appearanceView.setVisibility(View.GONE);
        }
    }

    public interface CallAnswerListener {
        void onAnswer();

        void onHangUp();

        void onSwitchAppearance();
    }
}
