/*
 * Shows an in-app banner for an incoming chat message that slides in, waits, slides out and then
 * detaches itself. addToActivity must run first, because it inflates the banner's children into
 * this view and attaches it to the activity's content view. showMessage looks those children up,
 * fills in the sender and unread count, and runs the enter animation. When the enter animation
 * ends, it schedules message 1 on handler after duration milliseconds, and that message triggers
 * startExitAnimation. A horizontal or upward fling of more than 50 px ends the banner early
 * through the same exit path, and showing tracks whether the banner is currently meant to be
 * visible.
 */
package com.bravatro.pelsaro.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.model.dao.bean.ChatListDM;
import com.app.model.dao.bean.ChatMsgDM;
import com.app.util.BaseUtil;
import com.app.util.MLog;
import com.app.views.HtmlTextView;
import com.bravatro.pelsaro.R;

import app.presenter2.ImageLoadPresenter;

public class TopTipView extends FrameLayout implements GestureDetector.OnGestureListener {
    public ViewGroup parentView;
    public ImageView avatarView;
    public TextView nameView;
    public HtmlTextView contentView;
    /**
     * Milliseconds between the end of the enter animation and the automatic exit. It is read when
     * the enter animation ends, so setDuration called during that animation still applies.
     */
    public int duration = 2000;
    public boolean showing = false;

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the view. Message
     * what 1 is the only one acted on.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                startExitAnimation();
            }
        }
    };

    public ImageLoadPresenter imageLoader = new ImageLoadPresenter(-1);

    public TopTipView(Context context) {
        this(context, null);
    }

    public TopTipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Field initializers run after the super constructor, so getContext() is already valid here.
     */
    public GestureDetector gestureDetector = new GestureDetector(getContext(), this);

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        MLog.i("ansen", "dispatchTouchEvent");
        // Every event goes to the gesture detector before normal dispatch. Returning true makes
        // this view claim the whole gesture, so later move and up events keep arriving and a fling
        // can be recognised.
        gestureDetector.onTouchEvent(ev);
        super.dispatchTouchEvent(ev);
        return true;
    }

    public void showMessage(final ChatMsgDM message) {
        // The child views exist only after addToActivity has inflated the layout into this view,
        // so they are looked up on each show.
        nameView = findViewById(R.id.tv_name);
        contentView = findViewById(R.id.tv_content);
        avatarView = findViewById(R.id.iv_avatar);
        avatarView = findViewById(R.id.iv_avatar);

        ChatListDM chatListDM = ChatListDM.findByUserId(message.getChatUserId());
        // With no chat list entry for the sender, the banner skips its content and runs the exit
        // path straight away.
        if (chatListDM == null) {
            startExitAnimation();
            return;
        }

        int unReadCount = chatListDM.getUnReadCount();
        // The count is appended only when above 1. For 3 unread messages the name reads
        // "Nick(3条新消息)", while for 1 the plain nickname is shown.
        if (unReadCount > 1) {
            nameView.setText(message.getSender().getNickname() + "(" + unReadCount + "条新消息)");
        } else {
            nameView.setText(message.getSender().getNickname());
        }
        contentView.setHtmlText(message.chatListContent());

        message.getSender();

        // The sender's sex selects the default avatar passed alongside the URL.
        imageLoader.loadImageNoCallback(message.getSender().getAvatar_url(), avatarView, BaseUtil.getDefaultAvatar(message.getSender().getSex()));

        showing = true;

        Animation showAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.top_dialog_enter);
        showAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                handler.sendEmptyMessageDelayed(1, duration);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        this.startAnimation(showAnimation);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setShow(boolean showing) {
        this.showing = showing;
    }

    public boolean isShowing() {
        return showing;
    }

    public void addToActivity(int layoutId, AppCompatActivity activity) {

        FrameLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Because the root passed is this view with attach true, rootView is this view itself, so
        // this view is what gets added to the content frame.
        View rootView = LayoutInflater.from(getContext()).inflate(layoutId, this);
        // parentView is kept for removeFromParent, which depends on this method having run.
        parentView = activity.findViewById(android.R.id.content);
        parentView.addView(rootView, layoutParams);
    }

    public void removeFromParent() {
        showing = false;
        parentView.removeView(this);
    }

    public final void startExitAnimation() {
        // Removing any pending timeout first means a fling-triggered exit is not followed by a
        // second, timed exit.
        handler.removeMessages(1);
        // showing turns false as soon as the exit starts, not when the view is actually detached.
        showing = false;
        Animation hideAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.top_dialog_exit);
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Detaching is posted to run after the animation callback returns, so the parent
                // is not changed from inside that callback.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        removeFromParent();
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        startAnimation(hideAnimation);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        float beginX = e1.getX();
        float endX = e2.getX();
        float beginY = e1.getY();
        float endY = e2.getY();
        MLog.i("ansen", "beginX:" + beginX + " endX:" + endX + " beginY:" + beginY + " endY:" + endY + " velocityY:" + velocityY);
        // Each direction needs more than 50 px of travel and a nonzero velocity on that axis. For
        // example, a fling from x 300 to x 200 travels 100 px leftward and starts the exit.
        if (beginX - endX > 50 && Math.abs(velocityX) > 0) {
            MLog.i("ansen", velocityX + "左滑");
            startExitAnimation();
        } else if (endX - beginX > 50 && Math.abs(velocityX) > 0) {
            MLog.i("ansen", velocityX + "右滑");
            startExitAnimation();
        } else if (beginY - endY > 50 && Math.abs(velocityY) > 0) {
            MLog.i("ansen", velocityX + "上滑");
            startExitAnimation();
        } else if (endY - beginY > 50 && Math.abs(velocityY) > 0) {
        }


        // Returning false leaves the fling unconsumed, and the event stream is still claimed by
        // dispatchTouchEvent.
        return false;
    }
}
