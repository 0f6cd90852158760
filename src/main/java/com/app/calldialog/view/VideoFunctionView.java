/*
 * Drives the control bar of a call screen, with one button set for accepted audio calls and
 * another for accepted video calls. Every button routes through one SafeClickListener to a
 * CallActionListener set by setCallBack. updateView copies the dialog's mute and speaker flags
 * into selected states, then toggles which set is visible. Before a call is accepted, every
 * control is hidden. showGift hands gift display to the combo view.
 */
package com.app.calldialog.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.braletia.shape.AnsenImageView;
import com.braletia.shape.AnsenTextView;
import com.app.calldialog.R;
import com.app.model.RuntimeData;
import com.app.model.protocol.bean.AgoraDialog;
import com.app.model.protocol.bean.Gift;
import com.app.svga.SVGAImageView;
import com.app.util.MLog;
import com.app.views.GiftComboView;

import app.ui2.SafeClickListener;

public class VideoFunctionView extends RelativeLayout {

    public AnsenTextView narrowButton;
    public AnsenTextView switchCameraButton;
    public AnsenTextView muteAudioButton;

    public AnsenTextView muteVideoButton;
    public AnsenTextView hangUpVideoButton;
    public AnsenTextView silenceVideoButton;
    /**
     * 视频模式小窗
     */
    public AnsenTextView narrowVideoButton;

    public AnsenTextView speakerButton;
    public AnsenTextView giftSendButton;
    public AnsenTextView giftSendVideoButton;
    public GiftComboView giftComboView;
    public AnsenTextView closeButton;

    public SVGAImageView changeSvga;

    /**
     * Null until setCallBack runs. Until then every click is dropped before its id is checked.
     */
    public CallActionListener listener = null;

    public interface CallActionListener {
        /**
         * 小窗模式
         */
        void onNarrow();

        /**
         * 切换摄像头
         */
        void onSwitchCamera();

        void onMuteVideo();

        void onMuteAudio();

        void onSpeaker();

        void onGiftSend();

        void onHangUp();

    }

    /**
     * Several ids share one action. Both narrow buttons call onNarrow, both gift buttons call
     * onGiftSend, mute-audio and video silence call onMuteAudio, and close and video hang-up call
     * onHangUp. Clicks on changeSvga match no branch and do nothing.
     */
    public SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            int viewId = v.getId();
            if (listener == null) {
                return;
            }
            if (viewId == R.id.iv_dialog_narrow) {
                listener.onNarrow();
            } else if (viewId == R.id.iv_switch_camera) {
                listener.onSwitchCamera();
            } else if (viewId == R.id.iv_mute_video) {
                listener.onMuteVideo();
            } else if (viewId == R.id.iv_mute_audio) {
                listener.onMuteAudio();
            } else if (viewId == R.id.iv_speaker) {
                listener.onSpeaker();
            } else if (viewId == R.id.svga_gift_send) {
                listener.onGiftSend();
            } else if(viewId == R.id.svga_gift_send_video){
                listener.onGiftSend();
            }else if (viewId == R.id.iv_dialog_close) {
                listener.onHangUp();
                // The hang-up statistics event is recorded after the listener call, with the same
                // label for the audio close and the video hang-up.
                RuntimeData.getInstance().addStatisticalEvent("dial_voice",
                        "通话中挂断");
            } else if (viewId == R.id.iv_dialog_narrow_video) {
                listener.onNarrow();
            }else if(viewId == R.id.iv_silence_video){
                listener.onMuteAudio();
            }else if(viewId == R.id.iv_hang_up_video){
                listener.onHangUp();
                RuntimeData.getInstance().addStatisticalEvent("dial_voice",
                        "通话中挂断");
            }

        }
    };

    public VideoFunctionView(Context context) {
        this(context, null);
    }

    public VideoFunctionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void initView(Context context) {
        // Inflating with attach set to true adds the layout under this view. Every button found
        // below is then bound to the shared click listener.
        View root = LayoutInflater.from(context)
                .inflate(R.layout.layout_video_function, this, true);
        narrowButton = (AnsenTextView) root.findViewById(R.id.iv_dialog_narrow);
        switchCameraButton = (AnsenTextView) root.findViewById(R.id.iv_switch_camera);
        muteVideoButton = (AnsenTextView) root.findViewById(R.id.iv_mute_video);
        muteAudioButton = (AnsenTextView) root.findViewById(R.id.iv_mute_audio);
        hangUpVideoButton = (AnsenTextView) root.findViewById(R.id.iv_hang_up_video);
        silenceVideoButton = (AnsenTextView) root.findViewById(R.id.iv_silence_video);
        narrowVideoButton = (AnsenTextView) root.findViewById(R.id.iv_dialog_narrow_video);

        speakerButton = (AnsenTextView) root.findViewById(R.id.iv_speaker);
        giftSendButton = (AnsenTextView) root.findViewById(R.id.svga_gift_send);
        giftSendVideoButton = (AnsenTextView) root.findViewById(R.id.svga_gift_send_video);
        giftComboView = (GiftComboView) root.findViewById(R.id.gift_combo_view);
        closeButton = (AnsenTextView) root.findViewById(R.id.iv_dialog_close);

        changeSvga = (SVGAImageView) root.findViewById(R.id.svga_change);

        narrowButton.setOnClickListener(clickListener);
        switchCameraButton.setOnClickListener(clickListener);
        muteVideoButton.setOnClickListener(clickListener);
        muteAudioButton.setOnClickListener(clickListener);
        speakerButton.setOnClickListener(clickListener);
        giftSendButton.setOnClickListener(clickListener);
        giftSendVideoButton.setOnClickListener(clickListener);

        closeButton.setOnClickListener(clickListener);
        narrowVideoButton.setOnClickListener(clickListener);
        silenceVideoButton.setOnClickListener(clickListener);
        hangUpVideoButton.setOnClickListener(clickListener);
        changeSvga.setOnClickListener(clickListener);
    }

    public void setCallBack(CallActionListener callBack) {
        listener = callBack;
    }

    /**
     * Selected states are refreshed on every update, even before the call is accepted. The audio
     * mute button and the video silence button both read isMuteAudio, so the two sets stay in
     * step.
     */
    public void updateView(AgoraDialog agoraDialog) {
        if (agoraDialog == null) {
            return;
        }
        MLog.i("devlog","updateView isMuteVideo() "+agoraDialog.isMuteVideo());
        muteVideoButton.setSelected(agoraDialog.isMuteVideo());
        silenceVideoButton.setSelected(agoraDialog.isMuteAudio());

        muteAudioButton.setSelected(agoraDialog.isMuteAudio());
        speakerButton.setSelected(agoraDialog.isSpeakerOpen());

        // Each accepted branch shows one set and hides the other. The video branch never touches
        // closeButton, so closeButton keeps whatever visibility it had before.
        if (agoraDialog.isAccept()) {
            /*
             * 区分视频和语音
             */
            if (agoraDialog.isAudio()) {
                //语音
                narrowButton.setVisibility(VISIBLE);
                giftSendButton.setVisibility(VISIBLE);
                switchCameraButton.setVisibility(GONE);
                muteAudioButton.setVisibility(VISIBLE);
                speakerButton.setVisibility(VISIBLE);
                closeButton.setVisibility(VISIBLE);
                muteVideoButton.setVisibility(GONE);
                hangUpVideoButton.setVisibility(GONE);
                silenceVideoButton.setVisibility(GONE);
                narrowVideoButton.setVisibility(GONE);
                giftSendVideoButton.setVisibility(GONE);
                changeSvga.setVisibility(GONE);

            } else {
                //视频

                switchCameraButton.setVisibility(VISIBLE);
                muteVideoButton.setVisibility(VISIBLE);
                hangUpVideoButton.setVisibility(VISIBLE);
                silenceVideoButton.setVisibility(VISIBLE);
                narrowVideoButton.setVisibility(VISIBLE);
                giftSendVideoButton.setVisibility(VISIBLE);


                muteAudioButton.setVisibility(GONE);
                changeSvga.setVisibility(GONE);

                speakerButton.setVisibility(GONE);
                narrowButton.setVisibility(GONE);
                giftSendButton.setVisibility(GONE);

            }
        } else {
            // The first group goes INVISIBLE, which keeps its layout space. switchCameraButton and
            // muteVideoButton are then set again to GONE, and that later call decides their final
            // state.
            narrowButton.setVisibility(INVISIBLE);
            switchCameraButton.setVisibility(INVISIBLE);
            muteVideoButton.setVisibility(INVISIBLE);
            muteAudioButton.setVisibility(INVISIBLE);
            speakerButton.setVisibility(INVISIBLE);
            giftSendButton.setVisibility(INVISIBLE);
            closeButton.setVisibility(INVISIBLE);
            changeSvga.setVisibility(GONE);

            switchCameraButton.setVisibility(GONE);
            muteVideoButton.setVisibility(GONE);
            hangUpVideoButton.setVisibility(GONE);
            silenceVideoButton.setVisibility(GONE);
            narrowVideoButton.setVisibility(GONE);
            giftSendVideoButton.setVisibility(GONE);

        }


    }

    /**
     * The gift and count are passed through, with null for the two middle arguments of showCombo.
     */
    public void showGift(Gift gift, int gift_count) {
        giftComboView.showCombo(gift, null, null,gift_count);
    }
}
