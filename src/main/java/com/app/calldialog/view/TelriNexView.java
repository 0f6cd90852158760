/*
 * A speed-dating match card bound from an AgoraDialog. bindDialog acts only on dialogs whose fr is
 * "fast". It hides the view (GONE when this user placed the call, INVISIBLE for other calls),
 * works out the partner, and fills in both avatars, both nicknames, a heart animation, the title
 * and the matching texts. bindDialog never makes the view visible, so showing it is left to other
 * code.
 */
package com.app.calldialog.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import app.api.AppApi;
import com.app.calldialog.R;
import com.app.model.protocol.bean.AgoraDialog;
import com.app.model.protocol.bean.User;
import com.app.svga.SVGAImageView;
import com.app.util.BaseUtil;

import app.ui2.SafeClickListener;
import app.presenter2.ImageLoadPresenter;

public class TelriNexView extends RelativeLayout {

    public TextView titleText;
    public SVGAImageView heartView;
    public TextView matchText;//匹配百分比
    public ImageView leftAvatar;
    public ImageView rightAvatar;
    public TextView leftNicknameText;
    public TextView rightNicknameText;
    public TextView tipText;//下方提示介绍语


    /**
     * Replaced on each bind of a "fast" dialog; for other dialogs it keeps the previous partner.
     */
    public User partner;//缘分速配的对象

    public ImageLoadPresenter imageLoader = null;

    public TelriNexListener callBack = null;

    public TelriNexView(@NonNull Context context) {
        this(context, null);
    }

    public TelriNexView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    public void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_speed_dating, this, true);
        imageLoader = new ImageLoadPresenter(-1);
        titleText = view.findViewById(R.id.tv_telrinex_title);
        heartView = view.findViewById(R.id.svga_heart);
        matchText = view.findViewById(R.id.tv_match);
        leftAvatar = view.findViewById(R.id.iv_left_avatar);
        rightAvatar = view.findViewById(R.id.iv_right_avatar);
        leftNicknameText = view.findViewById(R.id.tv_left_nickname);
        rightNicknameText = view.findViewById(R.id.tv_right_nickname);
        tipText = view.findViewById(R.id.tv_telrinex_tip);
    }

    public final String getStringById(@StringRes int resId) {
        return getContext().getString(resId);
    }

    public void setCallBack(TelriNexListener callBack) {
        this.callBack = callBack;
    }


    SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            final int viewId = v.getId();
            if (callBack == null) return;

        }
    };

    public void bindDialog(AgoraDialog dialog) {
        if (dialog == null) {
            return;
        }
        // isICall is checked first, so a "fast" dialog that is both isICall and isCall ends up
        // GONE, not INVISIBLE.
        if (TextUtils.equals(dialog.getFr(), "fast") && dialog.isICall()) {
            setVisibility(GONE);
        } else if (TextUtils.equals(dialog.getFr(), "fast") && dialog.isCall()) {
            setVisibility(INVISIBLE);
        } else {
            // Non-"fast" dialogs return here, before any content is touched.
            setVisibility(GONE);
            return;
        }
        User user = AppApi.getUserApi().getCurrentUser();
        AgoraDialog.MatchingInfo matchingInfo = dialog.getMatching_info();
        // If the current user is the receiver, the partner is the sender. Otherwise the partner is
        // the receiver, which may be null.
        if (dialog.getReceiver() != null && dialog.getReceiver().getId() == user.getId()) {
            partner = dialog.getSender();
        } else {
            partner = dialog.getReceiver();
        }
        // Both a partner and matching info are needed; without them, text from an earlier bind
        // stays.
        if (partner != null && matchingInfo != null) {
            // The partner goes on the left and the current user on the right, each falling back to
            // a default avatar chosen by sex.
            imageLoader.loadImageNoCallback(partner.getAvatar_url(), leftAvatar, BaseUtil.getDefaultAvatar(partner.getSex()));
            imageLoader.loadImageNoCallback(user.getAvatar_url(), rightAvatar, BaseUtil.getDefaultAvatar(user.getSex()));
            leftNicknameText.setText(partner.getNickname());
            rightNicknameText.setText(user.getNickname());
            heartView.loadFromString("heart_speed_dating.svga");
            // The title is chosen by call type: the audio invite string for audio dialogs, the
            // video invite string otherwise.
            titleText.setText(dialog.isAudio() ? getStringById(R.string.audio_invite) : getStringById(R.string.video_invite));
            tipText.setText(matchingInfo.getContent());
            matchText.setText(matchingInfo.getMatching_text());
        }
    }

    public interface TelriNexListener {
    }
}
