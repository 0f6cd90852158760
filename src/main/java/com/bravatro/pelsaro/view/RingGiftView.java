/*
 * Plays gift images one at a time as a two-phase ring animation over a queue of image URLs.
 * addGift appends a URL and calls playNext, which takes the head of the queue, plays a sound and
 * loads the bitmap. The start animation then plays, and its end starts the exit animation. The
 * shared animationListener plays a second sound and, when the exit ends, hides the image and
 * detaches this whole view from its parent. loadingGift and the animation attached to ringView are
 * the shared state that keeps two gifts from overlapping.
 */
package com.bravatro.pelsaro.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.app.model.net.RequestDataCallback;
import com.app.util.MLog;
import com.bravatro.pelsaro.R;

import java.util.LinkedList;

import app.presenter2.ImageLoadPresenter;
import app.audio2.AudioRecorder;

public class RingGiftView extends FrameLayout {

    public ImageView ringView;
    public ImageLoadPresenter imageLoader;

    public RingGiftView(Context context) {
        this(context, null);
    }

    public RingGiftView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RingGiftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public LinkedList<String> giftQueue = new LinkedList<>();
    public boolean receiver = false;
    private boolean loadingGift = false;

    /**
     * Only one gift plays at a time: a running animation on ringView or a pending bitmap load makes this a no-op, and the
     * end of the exit sequence does not call playNext again, so later queued gifts wait for the
     * next addGift call.
     */
    public final void playNext() {
        Log.i("ansen", "动画结束" + ringView.getAnimation());
        // The view counts as busy from the moment a load begins until animationListener clears
        // ringView's animation at the end of the exit phase.
        if (loadingGift || ringView.getAnimation() != null || giftQueue.size() <= 0) {
            return;
        }

        // poll removes the head even when it is unusable, so an empty entry is discarded. With a
        // queue of "" then "u", the empty string is dropped, this returns, and "u" stays queued.
        final String giftUrl = giftQueue.poll();
        if (TextUtils.isEmpty(giftUrl)) {
            return;
        }

        AudioRecorder.getInstance().playAsset("accost_before.mp3", false, 1);

        // Set before the asynchronous load so that an addGift arriving mid-load only enqueues its
        // URL instead of starting a second load.
        loadingGift = true;
        imageLoader.loadBitmap(giftUrl, new RequestDataCallback<Bitmap>() {
            @Override
            public void dataCallback(Bitmap bitmap) {
                MLog.i("ansen", " 获取bitmap:" + bitmap);
                // Cleared before the null check so a failed load does not block the queue; a null
                // bitmap simply drops that gift.
                loadingGift = false;
                if (bitmap == null) {
                    return;
                }
                ringView.setImageBitmap(bitmap);
                int ring_anim_start = R.anim.ring_anim_start;
                if (receiver) {
                    ring_anim_start = R.anim.ring_receiver_anim_start;
                }
                Animation animation = AnimationUtils.loadAnimation(getContext(), ring_anim_start);
                // A repeat count of 1 makes the start animation run twice in total before
                // onAnimationEnd fires.
                animation.setRepeatCount(1);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The receiver flag is read again here, so changing it mid-play affects
                        // only the exit phase.
                        int ring_anim_end = R.anim.ring_anim_end;
                        if (receiver) {
                            ring_anim_end = R.anim.ring_receiver_anim_end;
                        }
                        Animation endAnimation = AnimationUtils.loadAnimation(getContext(), ring_anim_end);
                        endAnimation.setAnimationListener(animationListener);
                        endAnimation.setRepeatCount(1);
                        ringView.startAnimation(endAnimation);
                    }
                });
                ringView.startAnimation(animation);
            }
        });
    }


    /**
     * Shared listener for every exit animation; its end is the only place the busy state is
     * released.
     */
    public Animation.AnimationListener animationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            AudioRecorder.getInstance().playAsset("accost_after.mp3", false, 1);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            Log.i("ansen", "重新开始");
            // Clearing the animation makes getAnimation() return null, which reopens the guard in
            // playNext.
            ringView.setAnimation(null);
            ringView.setVisibility(INVISIBLE);
            // Detachment waits 200 ms after the image is hidden rather than happening inside the
            // animation callback.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    removeFromParent();
                }
            }, 200);
        }
    };

    /**
     * A null parent, or one that is not a ViewGroup, leaves the view where it is.
     */
    public final void removeFromParent() {
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
    }

    public void setReceiver(boolean receiver) {
        this.receiver = receiver;
    }

    /**
     * Runs from the constructor, after field initializers, so ringView and imageLoader exist
     * before any addGift call.
     */
    public final void initViews() {
        imageLoader = new ImageLoadPresenter();
        // With attachToRoot true, inflate returns this view, so the lookup below searches the
        // inflated children.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_ring_gift, this, true);
        ringView = rootView.findViewById(R.id.iv_ring);

    }

    public void addGift(String giftUrl) {
        // LinkedList accepts null, so a null URL is queued and later dropped by the empty check in
        // playNext.
        this.giftQueue.offer(giftUrl);
        this.playNext();
    }
}
