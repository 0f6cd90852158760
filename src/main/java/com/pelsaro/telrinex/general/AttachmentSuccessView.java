/*
 * Shows a success card for two users. bindData loads the current user's avatar and the other
 * party's avatar, writes the other party's nickname and age-location line, then plays a scale-in
 * on the centre image and slide-ins for both avatars. When the right-hand avatar's animation ends,
 * the AttachmentCallback is told to dismiss. Depending on the flag passed to bindData, this
 * happens either after a two-second delay or at once.
 */
package com.pelsaro.telrinex.general;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braletia.shape.AnsenImageView;
import com.app.model.protocol.bean.AgoraDialog;
import com.app.model.protocol.bean.User;
import com.pelsaro.telrinex.R;

import app.presenter2.ImageLoadPresenter;

public class AttachmentSuccessView extends RelativeLayout {

    public ImageLoadPresenter imageLoader;
    public AnsenImageView receiverAvatar;
    public AnsenImageView selfAvatar;
    public TextView userInfo;
    public ImageView attachmentImage;
    public TextView nickname;
    public AttachmentCallback callback;

    public AttachmentSuccessView(Context context) {
        this(context, null);
    }

    public AttachmentSuccessView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Views are inflated and attached to this layout before the loader is created. bindData
        // uses both, so it works only on a fully constructed view.
        initViews(context);
        imageLoader = new ImageLoadPresenter(-1);
    }

    public final void initViews(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_attachment_success, this, true);
        receiverAvatar = view.findViewById(R.id.iv_receive_avatar);
        selfAvatar = view.findViewById(R.id.iv_oneself_avatar);
        userInfo = view.findViewById(R.id.tv_user_info);
        attachmentImage = view.findViewById(R.id.iv_attachment);
        nickname = view.findViewById(R.id.tv_nickname);
    }

    public void bindData(User mine, final AgoraDialog dialog, final boolean delayed) {
        imageLoader.loadImage(mine.getAvatar_url(), selfAvatar);

        // The other party is whichever side of the dialog lacks the current user's id. If mine is
        // the sender, the receiver is shown; otherwise the sender is.
        User user = mine.getId() == dialog.getSender().getId() ? dialog.getReceiver() : dialog.getSender();
        imageLoader.loadImage(user.getAvatar_url(), receiverAvatar);
        nickname.setText(user.getNickname());
        // Shows the age text, then a dash and the location only when a location is present. For
        // example, age "25" with location "X" gives "25-X", and an empty location gives "25".
        userInfo.setText(user.getAge_text() + (TextUtils.isEmpty(user.getLocation_text()) ? "" : "-" + user.getLocation_text()));

        // Grows from zero to full size around its own centre over 1000 ms. fillAfter keeps it at
        // full size once the animation ends.
        ScaleAnimation scaleAnim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnim.setDuration(1000);
        scaleAnim.setFillAfter(true);
        scaleAnim.setRepeatCount(0);
        attachmentImage.startAnimation(scaleAnim);

        Animation animRight = AnimationUtils.loadAnimation(getContext(), R.anim.anim_attachment_right_enter);
        Animation animLeft = AnimationUtils.loadAnimation(getContext(), R.anim.anim_attachment_left_enter);
        selfAvatar.startAnimation(animLeft);
        receiverAvatar.startAnimation(animRight);
        // Only the right avatar's animation drives the dismiss. The listener is attached after
        // startAnimation but still receives the end, because the animation runs on later frames.
        animRight.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The callback field is read only when the timer or the animation end fires, so
                // setCallBack may be called after bindData. With no callback set, nothing happens.
                if (delayed) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null)
                                callback.onDelayedDismiss(dialog);
                        }
                    }, 2000);
                } else {
                    if (callback != null)
                        callback.onImmediateDismiss(dialog);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public void setCallBack(AttachmentCallback callBack) {
        callback = callBack;
    }

    public interface AttachmentCallback {
        void onDelayedDismiss(AgoraDialog dialog);

        void onImmediateDismiss(AgoraDialog dialog);
    }
}
