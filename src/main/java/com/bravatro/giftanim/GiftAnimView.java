/*
 * Shows one gift notification as a row with a sender avatar, a nickname, a gift name and icon, and
 * an animated "xN" counter over an SVGA background chosen by the message level. A caller binds a
 * GiftMessage with setAnimMessage, then calls playEnterAnimation, which slides the row in and,
 * when the slide ends, starts playGiftAnimation. playGiftAnimation calls itself from its end
 * listener until the counter tag passes the message's combo number, then marks the combo as ended.
 * Each step refreshes the message's update time, which isExpired compares against displayDuration,
 * and isSameGift uses the combo-end flag to decide whether a new message joins this row.
 */
package com.bravatro.giftanim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.model.CustomerCallback;
import com.app.svga.SVGAImageView;
import com.app.widget.MagicTextView;

import com.opensource.svgaplayer.SVGAVideoEntity;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;

import app.presenter2.ImageLoadPresenter;

import qt.GiftMessage;

public class GiftAnimView extends RelativeLayout {
    /**
     * Milliseconds after the last update time before isExpired reports true; playGiftAnimation
     * lowers it to 1000 once a message with a gift number above one is played.
     */
    public int displayDuration = 3500;

    public RelativeLayout giftLayout;
    public SVGAImageView svgaBg;
    public MagicTextView numText;
    public ImageView giftIcon, avatarView;
    public TextView nicknameView, giftNameView;

    /**
     * State shared by every method here; null means no gift is bound, and most methods then return
     * early or use defaults.
     */
    public GiftMessage message;

    public ImageLoadPresenter avatarLoader;

    /**
     * Cache of the parsed "combox.svga" entity, filled by the first load callback so later calls
     * of loadSvga skip the asset load.
     */
    public SVGAVideoEntity videoEntity;

    public GiftAnimView(Context context) {
        super(context);
        initViews();
    }

    public GiftAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public GiftAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }


    /**
     * Counts the text from 0 up to num + 1 over the given duration; the top value is only written
     * when it does not exceed the message's gift number, so num = 5 shows X0 to X5. Each frame
     * also stamps the update time and stores the value in the tag, which playGiftAnimation reads
     * later. Any exception in a frame, such as a null message, is swallowed.
     */
    public final void animateNumber(final MagicTextView numView, int num, long duration) {
        if (duration <= 0) {
            return;
        }
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, num + 1);
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                try {
                    int value = Integer.parseInt(valueAnimator.getAnimatedValue().toString());
                    if (value <= message.getGiftNum()) {
                        numView.setText("X" + value);
                    }
                    message.setUpdateTime(System.currentTimeMillis());
                    numView.setTag(value);
                } catch (Exception ignored) {
                }
            }
        });
        valueAnimator.start();
    }

    public GiftMessage getAnimMessage() {
        return message;
    }


    /**
     * Maps message level 1 to 5 onto the matching background image; no message, level 0 and any
     * level outside 1 to 5 all fall back to the level 1 image.
     */
    public int getStarBgRes() {
        if (message == null) return R.mipmap.bg_gift_combox_1;

        int level = message.getLevel();
        int res = R.mipmap.bg_gift_combox_1;
        switch (level) {
            case 0:
                break;
            case 1:
                res = R.mipmap.bg_gift_combox_1;
                break;
            case 2:
                res = R.mipmap.bg_gift_combox_2;
                break;
            case 3:
                res = R.mipmap.bg_gift_combox_3;
                break;
            case 4:
                res = R.mipmap.bg_gift_combox_4;
                break;
            case 5:
                res = R.mipmap.bg_gift_combox_5;
                break;
        }
        return res;
    }

    /**
     * Without a message the row never counts as expired; otherwise, for example, an update 3600 ms
     * ago with the default 3500 ms window returns true.
     */
    public boolean isExpired() {
        if (message == null) {
            return false;
        }
        return (System.currentTimeMillis() - message.getUpdateTime()) >= displayDuration;
    }

    /**
     * Resets the counter tag to 1 so the first step shows "x1" when the slide-in ends. The SVGA
     * background is started at once, in parallel with the slide.
     */
    public void playEnterAnimation() {
        if (numText != null) {
            numText.setTag(1);
        }
        TranslateAnimation animation = (TranslateAnimation) AnimationUtils.loadAnimation(getContext(), R.anim.anim_gift_in);

        startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                //动画完成后播发礼物响应动画
                numText.setVisibility(View.VISIBLE);
                numText.setText("x" + numText.getTag());
                playGiftAnimation(numText);
            }

            @Override
            public void onAnimationStart(Animation animation) {

            }
        });

        loadSvga();
    }


    /**
     * 判断是否为可连击的同一礼物
     */
    public synchronized boolean isSameGift(GiftMessage giftMessage) {
        if (message == null) return false;
        if (giftMessage.getGiftNum() > 1) {
            return false;
        }

        return giftMessage.getNickname().equals(message.getNickname())
                && giftMessage.getUserId().equals(message.getUserId())
                && giftMessage.getGiftNum() == message.getGiftNum()
                && giftMessage.getGiftId() == message.getGiftId()
                && !message.isComboEnd();
    }


    /**
     * A null message hides the view through post, so the change runs on the view's message queue.
     * Otherwise the views are filled, the counter tag is reset to 1 and the update time is stamped
     * so the expiry window starts now.
     */
    public void setAnimMessage(final GiftMessage message) {
        this.message = message;
        if (message == null) {
            post(new Runnable() {
                @Override
                public void run() {
                    setVisibility(INVISIBLE);
                }
            });


        } else {
            giftLayout.setSelected(message.isHighlight());

            if (TextUtils.isEmpty(message.getGiftName())) {
                giftNameView.setText("");
            } else {
                giftNameView.setText(Html.fromHtml(message.getGiftName()));
            }
            nicknameView.setText(message.getNickname());
            avatarLoader.loadImageNoCallback(message.getGiftImage(), giftIcon, R.mipmap.icon_default_gift);
            avatarLoader.loadImage(message.getAvatar(), avatarView);
            numText.setTag(1);
            message.setUpdateTime(System.currentTimeMillis());
        }
    }


    /**
     * Inflates the layout into this view itself and caches the child views; every constructor
     * calls it, so these fields are set before any other method runs.
     */
    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_gift_anim, this);
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        giftLayout = (RelativeLayout) findViewById(R.id.rl_gift);
        svgaBg = (SVGAImageView) findViewById(R.id.svga_bg);
        numText = (MagicTextView) findViewById(R.id.mtv_gift_num);

        nicknameView = (TextView) findViewById(R.id.tv_nickname);
        giftNameView = (TextView) findViewById(R.id.tv_gift_name);
        giftIcon = (ImageView) findViewById(R.id.iv_gift);
        avatarView = (ImageView) findViewById(R.id.iv_avatar);

        avatarLoader = new ImageLoadPresenter(R.mipmap.icon_default_avatar);

    }

    /**
     * Level 0 or below gets no SVGA background. The image named "img_beijing" in the animation is
     * replaced by the level background from getStarBgRes.
     */
    public void loadSvga() {
        if (message == null) {
            return;
        }
        if (message.getLevel() <= 0) {
            return;
        }
        if (videoEntity != null) {
            SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
            dynamicEntity.setDynamicImage(BitmapFactory.decodeResource(getContext().getResources(), getStarBgRes()), "img_beijing");
            SVGADrawable drawable = new SVGADrawable(videoEntity, dynamicEntity);
            svgaBg.setImageDrawable(drawable);
            svgaBg.startAnimation();
        } else {
            // The first load is asynchronous: the callback caches the entity and starts playback,
            // so the background only appears once loading completes.
            svgaBg.loadWithCallback("combox.svga", new CustomerCallback() {
                @Override
                public void customerCallback(int index) {
                    videoEntity = svgaBg.getVideoEntity();
                    SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                    dynamicEntity.setDynamicImage(BitmapFactory.decodeResource(getContext().getResources(), getStarBgRes()), "img_beijing");
                    SVGADrawable drawable = new SVGADrawable(videoEntity, dynamicEntity);
                    svgaBg.setImageDrawable(drawable);
                    svgaBg.startAnimation();
                }
            });
            svgaBg.setLoops(1);
        }
    }


    /**
     * 礼物连击动画
     */

    public synchronized void playGiftAnimation(final View target) {
        ObjectAnimator animX = ObjectAnimator.ofFloat(target, "scaleX", 1.5f, 1.5f);
        ObjectAnimator animY = ObjectAnimator.ofFloat(target, "scaleY", 1.5f, 1.5f);

        //时间
        int comboStep = (message != null) ? message.getGiftNum() : 1;
        long duration = 180;
        if (comboStep > 3000) {
            duration = 15000;
        } else if (comboStep >= 1314) {
            duration = 10000;
        } else if (comboStep >= 999) {
            duration = 8000;
        } else if (comboStep >= 520) {
            duration = 5000;
        } else if (comboStep >= 188) {
            duration = comboStep * 50;
        } else if (comboStep >= 66) {
            duration = comboStep * 50;
        } else if (comboStep >= 30) {
            duration = comboStep * 50;
        } else if (comboStep > 1) {
            duration = 200 + comboStep * 50;
        }


        AnimatorSet animSet = new AnimatorSet();
        animSet.setDuration(duration);
        animSet.setInterpolator(new OvershootInterpolator());
        animSet.playTogether(animX, animY);
        animSet.start();
        // For multiple gifts, the number counter runs 200 ms shorter than the scale set (700 ms
        // becomes 500 ms), so it finishes first. The expiry window also shrinks to one second.
        if (comboStep > 1) {
            displayDuration = 1000;
            animateNumber((MagicTextView) target, comboStep, duration - 200);
        }

        animSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (message == null) {
                    return;
                }
                // The tag may already hold the counter's last value from animateNumber, since that
                // counter also writes the tag. Incrementing it and comparing with the combo number
                // decides whether another step runs or the combo is marked ended.
                target.setTag((Integer) target.getTag() + 1);
                if ((Integer) target.getTag() <= message.getComboNum()) {
                    ((MagicTextView) target).setText("x" + target.getTag());
                    message.setUpdateTime(System.currentTimeMillis());
                    //继续下一个动画
                    playGiftAnimation(target);
                } else {
                    //标记连击结束
                    message.setComboEnd(true);
                }


            }
        });

        // Restarts the level background on every combo step.
        loadSvga();

    }
}
