/*
 * Shows a gift combo button that lets the user resend the same gift while a three-second countdown
 * ring runs, and then hides itself. showCombo stores the gift and room, sets up the GiftPresenter,
 * loads the gift animation or image and starts the ring. Each tap on the root view sends the gift
 * again through the presenter and restarts the ring. When the ring reaches zero, clearAnimation
 * hides the view and calls onHidden on the ComboCallback; handleGiftSent updates the current
 * user's diamond balance and calls onGiftSend.
 */
package com.app.views;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;

import com.app.base.R;
import com.app.model.CustomerCallback;

import app.ui.GiftComboCallbacks;
import com.app.model.protocol.bean.Gift;
import com.app.model.protocol.bean.User;
import com.app.model.protocol.bean.UserItem;
import com.app.svga.SVGAImageView;
import com.app.util.WLog;
import com.app.widget.MagicTextView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import kotlin.Unit;

import app.presenter2.GiftPresenter;
import app.presenter2.ImageLoadPresenter;

import app.view2.GiftDataView;
import app.view2.NetErrorDefaults;

public class GiftComboView extends LinearLayout implements GiftDataView {

    public GiftPresenter presenter;
    /**
     * Set by showCombo and read by the click listener and by bumpScale, so showCombo must run
     * before the root view is tapped.
     */
    public Gift gift;
    public MagicTextView numberText;
    public String roomId;
    public SVGAImageView giftImage;
    public ImageLoadPresenter imageLoader;
    public View rootView;

    public CircularProgressBar progressBar;

    //动画
    public ObjectAnimator fadeAnimator;
    public ComboCallback callback = null;

    public GiftComboView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both constructors inflate the layout, so showCombo finds its views either way.
        initView(context);
    }

    public GiftComboView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * The layout is inflated with attachToRoot set to true, so its children become children of
     * this view and the findViewById calls below can find them. The click listener is attached
     * only once, here.
     */
    public void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.layout_gift_combo_view, this, true);
        presenter = new GiftPresenter(this);
        imageLoader = new ImageLoadPresenter(-1);

        progressBar = (CircularProgressBar) findViewById(R.id.progressBar);

        numberText = (MagicTextView) findViewById(R.id.mtv_gift_num);
        giftImage = (SVGAImageView) findViewById(R.id.iv_gift);
        rootView = findViewById(R.id.rootview);
        rootView.setOnClickListener(clickListener);
    }

    public void showCombo(final Gift gift, String message, final String roomId
            ,int sendTarget) {
        if (gift == null) return;

        this.gift = gift;
        this.roomId = roomId;

        presenter.setSendTarget(sendTarget);
        presenter.setContent(message);
        // A count of 0 is shown as 1: a getNum of 0 gives " x1 ", and a getNum of 5 gives " x5 ".
        int v = gift.getNum() == 0 ? 1 : gift.getNum();
        numberText.setText(String.format(" x%d ", v));

        // With an animation URL, the animated image is tried first: a callback status of -1 falls
        // back to the static image_url, and any other status just makes the image visible. Without
        // an animation URL, the static image is loaded directly.
        if (!TextUtils.isEmpty(gift.getAnimation_url())) {
            giftImage.loadUrlWithCallback(gift.getAnimation_url(), new CustomerCallback() {
                @Override
                public void customerCallback(int status) {
                    if (status == -1) {
                        imageLoader.loadImageCached(gift.getImage_url(), giftImage);
                    } else {
                        giftImage.setVisibility(VISIBLE);
                    }
                }
            });
        } else {
            imageLoader.loadImageCached(gift.getImage_url(), giftImage);
        }

        // The ring is set to 3 and animated to 0 over 3000 ms; onProgressChange hides the combo
        // when the ring reaches 0.
        progressBar.setProgress(3);
        progressBar.setProgressWithAnimation(0f, 3000L);
        progressBar.setOnProgressChangeListener(this::onProgressChange);

        setVisibility(VISIBLE);
    }

    public OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {

            if (view.getId() == R.id.rootview) {
                // The surplus is parsed only for bag gifts, because && short-circuits. A surplus
                // of "0" shows a toast and ends the combo through clearAnimation, which also fires
                // onHidden. A non-numeric surplus throws NumberFormatException.
                if (gift.isBagGift() && Integer.parseInt(gift.getSurplus_num()) == 0) {
                    presenter.getView().showToast("礼物数量不足");
                    clearAnimation();
                    return;
                }
                WLog.d("lumen", "礼物连击 点击发送礼物");
                presenter.sendGift(gift,
                        gift.getNum() == 0 ? 1 : gift.getNum(),
                        roomId);

                //重置倒计时
                progressBar.setProgress(3);
                // Starting again from 3 pushes the zero point another 3000 ms away, so each tap
                // extends the combo.
                progressBar.setProgressWithAnimation(0f, 3000L);

                bumpScale(numberText);
                fadeOut(rootView);
            }
        }
    };
    @Override
    public void requestDataFinish() {
        NetErrorDefaults.finishLoading(this);
    }

    @Override
    public void netUnable() {
        NetErrorDefaults.showNetError(this);
    }

    @Override
    public void netUnablePrompt() {
        NetErrorDefaults.showNetErrorPrompt(this);
    }

    @Override
    public void requestDataFail(String message) {
        NetErrorDefaults.showRequestFailure(this, message);
    }

    @Override
    public void hideProgress() {
        NetErrorDefaults.hideLoading(this);
    }

    @Override
    public void showProgress() {
        NetErrorDefaults.showLoading(this);
    }

    @Override
    public void showToast(int resId) {
        NetErrorDefaults.showToastRes(this, resId);
    }

    @Override
    public void showToast(String text) {
        NetErrorDefaults.showRequestFailure(this, text);
    }

    @Override
    public void showProgress(int seconds, boolean isTimeout, boolean isError) {
        NetErrorDefaults.showLoadingWithFlags(this, seconds, isTimeout, isError);
    }

    /**
     * The listener has a Kotlin function type, hence the Unit return. The Float is unboxed for the
     * comparison, and only an exact 0 ends the combo.
     */
    private Unit onProgressChange(Float current) {
        if (current == 0) {
            clearAnimation();
        }
        return Unit.INSTANCE;
    }

    /**
     * This override also hides the view and notifies the callback. It clears view animations on
     * the three children, but the property animators started by bumpScale and fadeOut are not view
     * animations and keep running.
     */
    @Override
    public void clearAnimation() {
        giftImage.clearAnimation();
        numberText.clearAnimation();
        rootView.clearAnimation();
        setVisibility(GONE);
        if (callback != null) {
            callback.onHidden();
        }
    }

    /**
     * Copies the gift's diamond_amount into the current user's diamond info when both exist, then
     * forwards the gift to onGiftSend on the callback.
     */
    @Override
    public void handleGiftSent(Gift gift) {
        if (gift == null) return;
        User user = presenter.getCurrentUser();
        if (user != null && user.getDiamond_info() != null) {
            user.getDiamond_info().setAmount(gift.getDiamond_amount());
        }
        if (callback != null) {
            callback.onGiftSend(gift);
        }
    }

    @Override
    public void onDiamondAmountChanged(UserItem item) {
        User user = presenter.getCurrentUser();
        if (null != user && null != user.getDiamond_info()) {
            user.getDiamond_info().setAmount(item.getAmount());
        }
    }

    @Override
    public void onGiftDataLoaded(int pos) {

    }

    public void setCallback(ComboCallback callback) {
        this.callback = callback;
    }

    /**
     * The pivot is the left edge at the measured height, so the number grows out from its
     * bottom-left corner: it starts at 1.3 times its size and settles back to 1 over 180 ms with
     * overshoot.
     */
    public void bumpScale(final View view) {
        view.setPivotX(0);
        view.setPivotY(view.getMeasuredHeight());

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.3f, 1);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.3f, 1);
        AnimatorSet set = new AnimatorSet();
        set.setDuration(180);
        set.setInterpolator(new OvershootInterpolator());
        set.playTogether(scaleX, scaleY);
        set.start();
        // When the scaleY animator ends, the text is replaced with "x" followed by the gift's num.
        scaleY.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                ((MagicTextView)view).setText("x" + gift.getNum());
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    public void fadeOut(View view) {
        // Thirteen keyframes are spread evenly over 200 ms, about 16.7 ms apart. Alpha and scale
        // dip to 0.8 and then climb back to 1.0 in steps of 0.02, so the view ends fully visible
        // at normal size after a short pulse.
        PropertyValuesHolder p1 = PropertyValuesHolder.ofFloat("alpha", 1.0f, .8f, .8f, .82f, .84f, .86f, .88f, .9f, .92f, .94f, .96f, .98f, 1.0f);

        PropertyValuesHolder p2 = PropertyValuesHolder.ofFloat("scaleX", 1.0f, .8f, .8f, .82f, .84f, .86f, .88f, .9f, .92f, .94f, .96f, .98f, 1.0f);
        PropertyValuesHolder p3 = PropertyValuesHolder.ofFloat("scaleY", 1.0f, .8f, .8f, .82f, .84f, .86f, .88f, .9f, .92f, .94f, .96f, .98f, 1.0f);

        fadeAnimator = ObjectAnimator.ofPropertyValuesHolder(view, p1, p2, p3);
        fadeAnimator.setDuration(200);
        fadeAnimator.start();
    }

    /**
     * The listener is set through setCallback. onGiftSend is called from handleGiftSent, and
     * onHidden is called from clearAnimation, whether the countdown reached 0 or a bag gift ran
     * out.
     */
    public interface ComboCallback {

        public void onGiftSend(Gift gift);

        void onHidden();//隐藏
    }

    /**
     * Combo callback of the chat screens: a gift of the combo was sent, the combo ended.
     */
    public interface GiftComboListener extends ComboCallback {
        void onComboGift(Gift gift);

        /**
         * The default chain is this: onHidden calls onComboFinish, which calls onComboEnd, which
         * passes this listener to GiftComboCallbacks.onComboEnd. Overriding any method in the
         * chain replaces the steps after it. onGiftSend is routed to onComboGift, which is the
         * only method an implementer must write.
         */
        default void onComboEnd() {
            GiftComboCallbacks.onComboEnd(this);
        }

        default void onComboFinish() {
            onComboEnd();
        }

        @Override
        default void onGiftSend(Gift gift) {
            onComboGift(gift);
        }

        @Override
        default void onHidden() {
            onComboFinish();
        }
    }
}
