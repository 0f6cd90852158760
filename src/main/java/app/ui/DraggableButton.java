/*
 * A floating ImageView that the user can drag within the screen and that slides to the nearer left
 * or right edge when released. create stores the margins, builds a DraggableButton and adds its
 * button to the root. During a drag the touch listener moves the view with layout(); on release it
 * pins the view with margins and calls snapToEdge, whose animation end writes the final margins
 * and records the spot in the static position array. Screen bounds, margins and position are
 * static and shared by every instance.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.app.util.DisplayHelper;
import com.app.util.Utils;

/**
 * 可拖动的悬浮按钮，松手后吸附到屏幕左右边缘。
 */

public class DraggableButton {
    public ImageView button;
    /**
     * Drag limits in px; maxY excludes the status bar height. maxY starts at -1, so only the first
     * instance measures the screen.
     */
    public static int maxX = -1, maxY = -1;
    /**
     * Last snapped spot, written when a snap animation ends. Each constructor resets it to {0,0},
     * which applyPosition reads as no saved spot.
     */
    public static int[] position;
    public Activity activity;
    /**
     * Returned from onTouch, so a true value after a real drag consumes the release and keeps the
     * click listener from firing.
     */
    public boolean dragged = false;
    /**
     * lastX/lastY hold the previous raw touch point, used for incremental move deltas; downX/downY
     * hold the press point, used to tell a tap from a drag.
     */
    public int lastX = 0, lastY= 0;
    public int downX = 0, downY= 0;
    /**
     * Edge margins in dp, overwritten by every create call, so a later call changes them for
     * buttons already made.
     */
    public static int rightMargin = 18;
    public static int bottomMargin = 147;

    public DraggableButton(Activity act){
        initScreenSize(act);
        activity = act;
        position = new int[]{0,0};
    }


    /**
     * 创建按钮并添加到 rootView
     *
     * @param activity
     * @param rootView
     * @return
     */
    public static ImageView create(Activity activity, ViewGroup rootView,int res, int bMargin, int rMargin, View.OnClickListener click) {
        rightMargin = rMargin;
        bottomMargin = bMargin;

        DraggableButton draggableButton = new DraggableButton(activity);
        ImageView img = draggableButton.getOrCreateButton(res,click);
        rootView.addView(img);
        return img;
    }

    public static int[] getPosition() {
        return position;
    }

    public final void setTouchHandler(ImageView button) {
        button.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int eventaction = event.getAction();
                switch (eventaction) {
                    case MotionEvent.ACTION_DOWN: // 按下事件，记录按下时手指的屏幕坐标
                        // Returns false here, so the view still receives the press and can later
                        // perform its click.
                        dragged = false;
                        lastX = downX = (int)event.getRawX();
                        lastY = downY = (int)event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int nowX, nowY, tranX, tranY;
                        // 获取相对屏幕的坐标，即以屏幕左上角为原点
                        nowX = (int) event.getRawX();
                        nowY = (int) event.getRawY();
                        // 计算偏移量，刷新视图
                        tranX = nowX - lastX;
                        tranY = nowY - lastY;

                        // Each edge moves by the delta since the previous event. If one side
                        // leaves the screen it is clamped and the other side is rebuilt from the
                        // view's size; for example, left 20 with delta -50 gives l -30, which is
                        // clamped to 0 with r = width.
                        int l = v.getLeft() + tranX;
                        int r = v.getRight() + tranX;
                        int top = v.getTop() + tranY;
                        int b = v.getBottom() + tranY;
                        //下面判断移动是否超出屏幕
                        if (l < 0) {
                            l = 0;
                            r = l + v.getWidth();
                        }
                        if (r > maxX) {
                            r = maxX;
                            l = r - v.getWidth();
                        }
                        if (top < 0) {
                            top = 0;
                            b = top + v.getHeight();
                        }
                        if (b > maxY) {
                            b = maxY;
                            top = b - v.getHeight();
                        }
                        // layout() only moves the view until the parent lays out again, which is
                        // why the release branch turns the spot into margins.
                        v.layout(l, top, r, b);

                        // Reset after every move so the next delta is relative to this event, not
                        // to the press.
                        lastX = (int) event.getRawX();
                        lastY = (int) event.getRawY();

                        break;

                    case MotionEvent.ACTION_UP:
                        int upMoveX = Math.abs((int)event.getRawX()-downX); //按下时的X轴坐标
                        int upMoveY = Math.abs((int)event.getRawY()-downY); //按下时的Y轴坐标
                        // A release within 5 px of the press on both axes counts as a tap, for
                        // example moves of 3 and 4 px; 6 px on either axis makes it a drag.
                        int res = 5;
                        if(res>=upMoveX && res>=upMoveY) //移动距离在范围内视为点击
                            dragged = false;
                        else
                            dragged = true;
                        //松手后固定当前位置，并吸附到最近的边缘
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int)(ViewGroup.LayoutParams.WRAP_CONTENT), (int)ViewGroup.LayoutParams.WRAP_CONTENT);
                        // The new params carry no alignment rules. They replace the bottom-right
                        // rules from applyPosition, so the left/top margins hold the current spot
                        // before the snap starts.
                        layoutParams.setMargins(v.getLeft(), v.getTop(), 0, 0);
                        v.setLayoutParams(layoutParams);
                        snapView(DraggableButton.this, v);
                        break;
                }
                return dragged;
            }
        });
    }

    /**
     * 计算边缘位置并制作动画到边缘
     * @param targetView
     */
    public final void snapToEdge(final View targetView){
        // Chooses the side by the view's left edge against half the screen width. On a 1080 px
        // screen, a left of 400 snaps left and 600 snaps right.
        if(targetView.getLeft()<Utils.getScreenSize(activity).x/2){//左边
            // Slides by 55 - left px so the left edge ends 55 px from the screen edge. fillAfter
            // holds that frame until onAnimationEnd replaces it with real margins.
            TranslateAnimation anim = new TranslateAnimation(0, -targetView.getLeft()+55,0, 0);
            anim.setDuration(300);
            anim.setRepeatCount(0);
            anim.setFillAfter(true);
            anim.setRepeatMode(0);
            anim.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The held translation is cleared before the new margins apply; otherwise the
                    // view would be offset twice.
                    targetView.clearAnimation();
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int)ViewGroup.LayoutParams.WRAP_CONTENT, (int)ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(DisplayHelper.dp2px(getRightMargin()), targetView.getTop(),0 , 0);
                    targetView.setLayoutParams(layoutParams);
                    targetView.postInvalidateOnAnimation();
                    position[0] = 0;
                    position[1] = targetView.getTop();
                }
            });

            targetView.startAnimation(anim);
        }else{
            // Slides so the right edge ends 55 px from the screen's right. For example, screen
            // 1080, left 800 and width 150 give a move of 75.
            TranslateAnimation anim = new TranslateAnimation(0,  Utils.getScreenSize(activity).x-targetView.getLeft()-targetView.getWidth()-55, 0, 0);
            anim.setDuration(300);
            anim.setRepeatCount(0);
            anim.setRepeatMode(0);
            anim.setFillAfter(true); //动画在动画结束后保持状态
            anim.setAnimationListener(new Animation.AnimationListener() { //补间动画监听

                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    targetView.clearAnimation();
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int)ViewGroup.LayoutParams.WRAP_CONTENT, (int)ViewGroup.LayoutParams.WRAP_CONTENT);
                    // The left margin is screen width minus view width minus the right margin in
                    // px, and the right margin is set as well.
                    layoutParams.setMargins( Utils.getScreenSize(activity).x-targetView.getWidth() - DisplayHelper.dp2px(getRightMargin()),
                            targetView.getTop(), DisplayHelper.dp2px(getRightMargin()), 0);
                    targetView.setLayoutParams(layoutParams);
                    targetView.postInvalidateOnAnimation();
                    position[0] =  Utils.getScreenSize(activity).x-targetView.getWidth();
                    position[1] = targetView.getTop();
                }
            });

            targetView.startAnimation(anim);
        }
    }

    /**
     * Builds the button only once per instance; later calls return it and ignore the new image and
     * listener.
     */
    public final ImageView getOrCreateButton(int img, View.OnClickListener click) {
        if (button != null) {
            return button;
        }
        ImageView frameLayout = new ImageView(activity);
        button = frameLayout;
        frameLayout.setClickable(true);
        frameLayout.setFocusable(true);
        frameLayout.setImageResource(img);
        applyPosition(button);
        frameLayout.setOnClickListener(click);
        setTouchHandler(frameLayout);
        return frameLayout;
    }



    /**
     * A non-zero recorded position is restored with top-left margins. {0,0} falls back to the
     * parent's bottom-right corner using the dp margins, and those alignment rules take effect
     * only in a RelativeLayout parent.
     */
    public final void applyPosition(View button) {
        int x = getPosition()[0];
        int y = getPosition()[1];
        if (x != 0 || y != 0) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int)ViewGroup.LayoutParams.WRAP_CONTENT, (int)ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(x, y, 0, 0);
            button.setLayoutParams(layoutParams);
            return;
        }

        // 没有记录的位置时，按给定边距放在父布局右下角
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int)ViewGroup.LayoutParams.WRAP_CONTENT, (int)ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, DisplayHelper.dp2px(rightMargin), DisplayHelper.dp2px(bottomMargin));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        button.setLayoutParams(layoutParams);
    }

    public final void initScreenSize(Activity activity) {
        if (maxY < 0) {

            Point size = Utils.getScreenSize(activity);
            maxX = size.x;

            maxY = size.y - Utils.getStatusBarHeight(activity);
        }
    }

    /**
     * Static accessors for an instance's touch state; each setter stores the value and returns it.
     */
    public static int getLastX(DraggableButton draggableButton) {
        return draggableButton.lastX;
    }

    public static int getMaxX() {
        return maxX;
    }

    public static int getDownX(DraggableButton draggableButton) {
        return draggableButton.downX;
    }

    public static int getDownY(DraggableButton draggableButton) {
        return draggableButton.downY;
    }

    public static int getMaxY() {
        return maxY;
    }

    public static void snapView(DraggableButton draggableButton, View v) {
        draggableButton.snapToEdge(v);
    }

    public static int getRightMargin() {
        return rightMargin;
    }

    public static int getLastY(DraggableButton draggableButton) {
        return draggableButton.lastY;
    }

    public static Activity getActivity(DraggableButton draggableButton) {
        return draggableButton.activity;
    }

    public static boolean setDragged(DraggableButton draggableButton, boolean bl) {
        draggableButton.dragged = bl;
        return draggableButton.dragged;
    }

    public static int setLastX(DraggableButton draggableButton, int n2) {
        draggableButton.lastX = n2;
        return draggableButton.lastX;
    }

    public static int setLastY(DraggableButton draggableButton, int n2) {
        draggableButton.lastY = n2;
        return draggableButton.lastY;
    }

    public static int setDownX(DraggableButton draggableButton, int n2) {
        draggableButton.downX = n2;
        return draggableButton.downX;
    }

    public static int setDownY(DraggableButton draggableButton, int n2) {
        draggableButton.downY = n2;
        return draggableButton.downY;
    }

    public static boolean isDragged(DraggableButton draggableButton) {
        return draggableButton.dragged;
    }

}
