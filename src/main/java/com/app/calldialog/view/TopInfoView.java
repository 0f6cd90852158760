/*
 * Builds the information header of a call screen from one inflated layout with four alternative
 * sections: a two-user row, a wait area with video background, a wait area without video, and an
 * in-call video strip. updateView picks the peer user from an AgoraDialog, decides which sections
 * are visible from the accepted, audio and calling flags and the background type, then fills
 * avatars, names, age, distance and call tips. Duration text, profit tips, recharge prompts and
 * system tips are pushed in through separate setters. The shared click listener sends the close id
 * to the CloseListener and the balance tip to the recharge page. The constructors run initView
 * first, so every view field is set before any other method runs.
 */
package com.app.calldialog.view;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.api.AppApi;

import com.braletia.shape.AnsenImageView;
import com.braletia.shape.AnsenTextView;
import com.app.calldialog.R;
import com.app.calldialog.dialog.CallDialog;
import com.app.model.protocol.bean.AgoraDialog;
import com.app.model.protocol.bean.Recharge;
import com.app.model.protocol.bean.User;
import com.app.util.BaseUtil;
import com.app.util.HtmlImageGetter;
import com.app.views.MarqueeTextView;

import app.presenter2.ImageLoadPresenter;

import app.ui2.SafeClickListener;

public class TopInfoView extends RelativeLayout {
    public ImageView avatar;//头像
    public TextView nickname;//昵称
    public AnsenImageView avatarNoVideo;
    public TextView nicknameNoVideo;
    public ImageView authIconNoVideo;
    public AnsenTextView ageNoVideo;//年龄
    public TextView location;//位置
    public TextView durationTip;//时长
    public TextView callTipVideo;//呼叫提示
    public ImageView authIcon;//认证
    public AnsenTextView profitTip;//接听提示

    public ImageLoadPresenter imageLoader = null;

    public ImageView avatarLeft;
    public ImageView avatarRight;
    public TextView nicknameLeft;
    public TextView nicknameRight;

    public View usersInfoLayout;
    public View waitInfoLayout;
    public View videoInfoLayout;
    //细分的布局
    public View waitInfoNoVideoLayout;

    public TextView userInfo;
    public TextView callTipNoVideo;

    public ImageView avatarVideo;
    public TextView nicknameVideo;
    public TextView durationVideo;

    public CloseListener callBack = null;

    public AnsenTextView balanceInsufficientTip;//费用不足提示
    public MarqueeTextView warningTip;//系统提示

    public Recharge recharge;

    public User peerUser; //对方用户
    public User selfUser; //自己用户

    public interface CloseListener {
        void onClose();
    }

    public void updateView(AgoraDialog agoraDialog) {
        if (agoraDialog == null) {
            return;
        }

        // isICall picks the peer: the receiver when the flag is set, otherwise the sender. The
        // same flag later chooses between waiting text and invitation text.
        if (agoraDialog.isICall()) {
            peerUser = agoraDialog.getReceiver();

        } else {
            peerUser = agoraDialog.getSender();
        }

        // The current user only feeds the left avatar and name of the two-user row.
        selfUser = AppApi.getUserApi().getCurrentUser();
        // Returning here leaves every section and text exactly as the previous update left it.
        if (peerUser == null) {
            return;
        }

        // Accepted audio shows the no-video wait section plus the age and location line. Accepted
        // video shows only the video strip with its own duration view.
        if (agoraDialog.isAccept()) {//接听中
            if( agoraDialog.isAudio() ){//语音通话
                waitInfoNoVideoLayout.setVisibility(View.VISIBLE);
                videoInfoLayout.setVisibility(View.GONE);
                durationVideo.setVisibility(View.GONE);
                usersInfoLayout.setVisibility(View.GONE);
                waitInfoLayout.setVisibility(View.GONE);

                userInfo.setVisibility(View.VISIBLE);
            }else {//视频通话
                videoInfoLayout.setVisibility(View.VISIBLE);
                durationVideo.setVisibility(View.VISIBLE);
                userInfo.setVisibility(View.GONE);

                usersInfoLayout.setVisibility(View.GONE);
                waitInfoLayout.setVisibility(View.GONE);
                waitInfoNoVideoLayout.setVisibility(View.GONE);
                // durationTip is hidden for video because durationVideo carries the time there.
                // For audio it is turned back on further down.
                durationTip.setVisibility(View.GONE);
            }
        } else {//等待中，含呼叫中和主动呼叫
            // While calling, a non-empty background URL whose type is exactly "video" selects the
            // video wait section. Any other type, or an empty URL, falls back to the no-video wait
            // section. For example, a URL with type "image" shows the no-video section.
            if (agoraDialog.isCall()) {//当呼叫成功时，自己和对方主播显示状态
                if(!TextUtils.isEmpty(agoraDialog.getBg_url())) {
                    if (TextUtils.equals(agoraDialog.getBg_type(), "video")) {
                        usersInfoLayout.setVisibility(View.GONE);
                        waitInfoLayout.setVisibility(View.VISIBLE);
                        waitInfoNoVideoLayout.setVisibility(View.GONE);
                        videoInfoLayout.setVisibility(View.GONE);
                    } else {
                        usersInfoLayout.setVisibility(View.GONE);
                        waitInfoLayout.setVisibility(View.GONE);
                        waitInfoNoVideoLayout.setVisibility(View.VISIBLE);
                        videoInfoLayout.setVisibility(View.GONE);
                    }
                }else {
                    usersInfoLayout.setVisibility(View.GONE);
                    videoInfoLayout.setVisibility(View.GONE);
                    waitInfoLayout.setVisibility(View.GONE);
                    waitInfoNoVideoLayout.setVisibility(View.VISIBLE);
                }
            }else {
                usersInfoLayout.setVisibility(View.GONE);
                waitInfoLayout.setVisibility(View.GONE);
                videoInfoLayout.setVisibility(View.GONE);
                waitInfoNoVideoLayout.setVisibility(View.GONE);
                // Neither accepted nor calling hides all four sections and returns early. Texts,
                // tips and the system tip keep their previous values.
                return;
            }
        }

        // The time comes from the static call manager on CallDialog. formatElapsed is called once
        // for the emptiness check and again for the text.
        if(CallDialog.callManager != null && !TextUtils.isEmpty(CallDialog.callManager.formatElapsed())) {
            setDurationText(CallDialog.callManager.formatElapsed());
        }

        if (!TextUtils.isEmpty(peerUser.getDistance())) {
            location.setVisibility(View.VISIBLE);
            location.setText(peerUser.getDistance());
        } else {
            location.setVisibility(View.GONE);
        }

        ageNoVideo.setText(peerUser.getAge());
        ageNoVideo.setSelected(peerUser.isMan());

        // The peer avatar is loaded into every section's image view, so whichever section is
        // visible is already filled. The default image is chosen by the peer's sex.
        imageLoader.loadImageNoCallback(peerUser.getAvatar_url(), avatar, BaseUtil.getDefaultAvatar(peerUser.getSex()));
        authIcon.setVisibility(peerUser.isRealAuthPerson() ? View.VISIBLE : View.GONE);
        nickname.setText(peerUser.getNickname());

        imageLoader.loadImageNoCallback(peerUser.getAvatar_url(), avatarNoVideo, BaseUtil.getDefaultAvatar(peerUser.getSex()));
        // Unlike authIcon above, this icon also stays hidden whenever the app service reports the
        // auth version.
        authIconNoVideo.setVisibility((!AppApi.getAppServiceImpl().isAuthVersion()&&peerUser.isRealAuthPerson())?View.VISIBLE:View.GONE);
        nicknameNoVideo.setText(peerUser.getNickname());

        imageLoader.loadImageNoCallback(selfUser.getAvatar_url(), avatarLeft, BaseUtil.getDefaultAvatar(selfUser.getSex()));
        nicknameLeft.setText(selfUser.getNickname());

        imageLoader.loadImageNoCallback(peerUser.getAvatar_url(), avatarRight, BaseUtil.getDefaultAvatar(peerUser.getSex()));
        nicknameRight.setText(peerUser.getNickname());

        imageLoader.loadImageNoCallback(peerUser.getAvatar_url(), avatarVideo, BaseUtil.getDefaultAvatar(peerUser.getSex()));
        nicknameVideo.setText(peerUser.getNickname());


        // Builds age, the 岁 suffix, two spaces, then the location text. An age of 25 gives "25岁  "
        // followed by the location.
        userInfo.setText(peerUser.getAge() + "岁  " + peerUser.getLocation_text() );

        // Only accepted or calling dialogs reach this point, because the other case returned
        // earlier. If no branch matches, the tips keep their old text.
        if (agoraDialog.isAccept()) {//已接听
            callTipVideo.setVisibility(View.GONE);
            callTipNoVideo.setVisibility(View.GONE);
            if(agoraDialog.isAudio()) {
                // Re-shows the audio duration that the video branch may have hidden on an earlier
                // update.
                durationTip.setVisibility(View.VISIBLE);
            }
        } else if (agoraDialog.isCall() && agoraDialog.isICall() ){//呼叫中且我主动呼叫
            callTipVideo.setVisibility(View.VISIBLE);
            callTipNoVideo.setVisibility(View.VISIBLE);
            durationTip.setVisibility(View.GONE);
            callTipVideo.setText("正在等待对方进入...");
            callTipNoVideo.setText("正在等待对方进入...");
        }else if (TextUtils.isEmpty(agoraDialog.getId()) && agoraDialog.isICall()){//主动呼叫
            callTipVideo.setVisibility(View.VISIBLE);
            callTipNoVideo.setVisibility(View.VISIBLE);
            durationTip.setVisibility(View.GONE);
            callTipVideo.setText("正在等待对方进入...");
            callTipNoVideo.setText("正在等待对方进入...");
        }else if (agoraDialog.isCall() && !agoraDialog.isICall()) {//呼叫中且是被呼叫
            callTipVideo.setVisibility(View.VISIBLE);
            callTipNoVideo.setVisibility(View.VISIBLE);
            durationTip.setVisibility(View.GONE);
            callTipVideo.setText(getStringById(agoraDialog.isAudio() ? R.string.invite_u_to_audio : R.string.invite_u_to_video));
            callTipNoVideo.setText(getStringById(agoraDialog.isAudio() ? R.string.invite_u_to_audio : R.string.invite_u_to_video));
        }
        // The tip is offered on every update, but showSystemTip only applies it while the warning
        // view is not yet visible.
        showSystemTip(agoraDialog.getSystem_tip());
    }

    /**
     * Empty or null hides the tip. Otherwise the view is shown at once, and the HTML text is set
     * in a posted Runnable that runs on a later UI loop pass. HtmlImageGetter is bound to
     * profitTip so inline images load against that view.
     */
    public void setProfitTip(final String tip) {
        if (profitTip == null) {
            return;
        }
        if (!TextUtils.isEmpty(tip)) {
            profitTip.post(new Runnable() {
                @Override
                public void run() {
                    profitTip.setText(Html
                            .fromHtml(tip, new HtmlImageGetter(profitTip), null));
                }
            });
            profitTip.setVisibility(View.VISIBLE);
        } else {
            profitTip.setVisibility(View.GONE);
        }
    }

    /**
     * Both duration views get the same text whichever section is visible, so switching between
     * audio and video shows a current time.
     */
    public void setDurationText(String formatElapsed) {
        if(durationTip!= null)
            durationTip.setText(formatElapsed);
        if(durationVideo!= null)
            durationVideo.setText(formatElapsed);

    }

    public void setCallBack(CloseListener callBack) {
        this.callBack = callBack;
    }

    /**
     * The close id calls the CloseListener only after setCallBack has stored one. The balance tip
     * opens recharge only after showRecharge has stored a Recharge.
     */
    public SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            int viewId = v.getId();
            if (viewId == R.id.iv_dialog_close) {
                if (callBack == null) {
                    return;
                }
                callBack.onClose();
            } else if (viewId == R.id.tv_balance_insufficient && recharge != null) {
                AppApi.getAppServiceImpl().openRecharge(recharge);
            }
        }
    };

    public TopInfoView(Context context) {
        this(context, null);
    }

    public TopInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void initView(Context context) {
        // Attaching to this view makes this view the root, so the later plain findViewById calls
        // search the same tree.
        View root = LayoutInflater.from(context).inflate(R.layout.layout_top_info_new, this, true);
        imageLoader = new ImageLoadPresenter(-1);


        usersInfoLayout = root.findViewById(R.id.rl_users_info);
        waitInfoLayout = root.findViewById(R.id.ll_wait_info);
        videoInfoLayout = root.findViewById(R.id.ll_video_info);
        waitInfoNoVideoLayout = root.findViewById(R.id.ll_wait_info_novideo);


        //第一块布局
        avatar = (ImageView) root.findViewById(R.id.iv_avatar);
        nickname = (TextView) root.findViewById(R.id.tv_nickname);

        //第二块布局
        avatarVideo = (ImageView) root.findViewById(R.id.iv_avatar_video);
        nicknameVideo = (TextView) root.findViewById(R.id.tv_nickname_video);
        durationVideo = (TextView) root.findViewById(R.id.tv_duration_video);
        //第三块布局
        avatarLeft = (ImageView) root.findViewById(R.id.iv_avatar_left);
        nicknameLeft = (TextView) root.findViewById(R.id.tv_nickname_left);

        avatarRight = (ImageView) root.findViewById(R.id.iv_avatar_right);
        nicknameRight = (TextView) root.findViewById(R.id.tv_nickname_right);
        //其他
        location = (TextView) root.findViewById(R.id.tv_location);
        durationTip = (TextView) root.findViewById(R.id.tv_duration);
        userInfo = (TextView) root.findViewById(R.id.tv_user_info);

        authIcon = (ImageView) root.findViewById(R.id.iv_auth);
        ImageView authIconVideo = (ImageView) root.findViewById(R.id.iv_auth_video);

        callTipVideo = (TextView) root.findViewById(R.id.tv_call_tip);

        ImageView nobleIcon = (ImageView)root.findViewById(R.id.iv_noble);
        profitTip = (AnsenTextView) root.findViewById(R.id.tv_profit_tip);

        // Both duration views start at "00:00" until setDurationText supplies elapsed time.
        durationTip.setText("00:00");
        durationVideo.setText("00:00");

        balanceInsufficientTip = (AnsenTextView) root.findViewById(R.id.tv_balance_insufficient);
        warningTip = (MarqueeTextView) root.findViewById(R.id.tv_warning_tip);

        // Only the balance tip is wired to the click listener here.
        balanceInsufficientTip.setOnClickListener(clickListener);

        avatarNoVideo = (AnsenImageView) findViewById(R.id.iv_avatar_novideo);
        nicknameNoVideo = (TextView) findViewById(R.id.tv_nickname_novideo);
        authIconNoVideo = (ImageView) findViewById(R.id.iv_auth_novideo);
        ageNoVideo = (AnsenTextView) findViewById(R.id.tv_age_novideo);
        ImageView nobleIconNoVideo = (ImageView) findViewById(R.id.iv_noble_novideo);
        ImageView realnameIconNoVideo = (ImageView) findViewById(R.id.iv_realname_novideo);
        callTipNoVideo =  (TextView)findViewById(R.id.tv_call_tip_novideo);
    }

    /**
     * A non-null recharge is stored and its HTML content is shown. Null makes the tip INVISIBLE,
     * so it keeps its layout space, and the previously stored Recharge stays in the field.
     */
    public void showRecharge(Recharge recharge) {
        if (balanceInsufficientTip == null) {
            return;
        }
        if (recharge != null) {
            this.recharge = recharge;
            balanceInsufficientTip.setText(Html.fromHtml(recharge.getContent()));
            balanceInsufficientTip.setVisibility(View.VISIBLE);
        } else {
            balanceInsufficientTip.setVisibility(View.INVISIBLE);
        }
    }

    public void showSystemTip(String tip) {
        if (warningTip == null) {
            return;
        }
        // A tip is applied only when non-empty and the warning view is not already visible.
        // Nothing in this class hides it again, so the first shown tip stays in place.
        if (!TextUtils.isEmpty(tip) && warningTip.getVisibility() != View.VISIBLE) {
            warningTip.setText(Html.fromHtml(tip));
            warningTip.setVisibility(View.VISIBLE);
        }
    }

    public final String getStringById(int id) {
        return getContext().getString(id);
    }
}
