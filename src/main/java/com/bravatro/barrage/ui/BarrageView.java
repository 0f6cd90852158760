package com.bravatro.barrage.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import java.util.Random;

import app.adapter.BaseRecyclerAdapter;

/**
 * A barrage: the adapter's items fly from the right edge to the left one after another, one every
 * interval, each in a lane of the view. Options: the lanes used (gravity: 1 top, 2 middle, 4
 * bottom, 7 all), the interval, the speed in pixels a second with a random spread of a few per
 * cent, how a lane is chosen (1 at random, 2 the lane free the longest), how many rounds (-1 for
 * ever) and whether items can be tapped.
 */
public class BarrageView extends FrameLayout {

    public static final int GRAVITY_TOP = 1;
    public static final int GRAVITY_MIDDLE = 2;
    public static final int GRAVITY_BOTTOM = 4;
    public static final int GRAVITY_FULL = 7;
    public static final int MODEL_RANDOM = 1;
    public static final int MODEL_COLLISION_DETECTION = 2;

    /** The options of a barrage, set in a chain. */
    public static class zg_2 {
        public int gravity = GRAVITY_FULL;
        public long interval = 500L;
        public int speed = 200;
        public int wave = 0;
        public int model = MODEL_RANDOM;
        public int repeat = 1;
        public boolean clickable = true;

        /** Which lanes are used. */
        public zg_2 ou(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /** Milliseconds between two items. */
        public zg_2 ob(long interval) {
            this.interval = interval;
            return this;
        }

        /** Pixels a second, and the spread around it in per cent. */
        public zg_2 tx(int speed, int wave) {
            this.speed = speed;
            this.wave = wave;
            return this;
        }

        /** How a lane is chosen. */
        public zg_2 wg(int model) {
            this.model = model;
            return this;
        }

        /** How many rounds through the items; -1 for ever. */
        public zg_2 zg(int repeat) {
            this.repeat = repeat;
            return this;
        }

        /** Whether items can be tapped. */
        public zg_2 lv(boolean clickable) {
            this.clickable = clickable;
            return this;
        }
    }

    public zg_2 options = new zg_2();
    public BaseRecyclerAdapter adapter;
    /**
     * Sending and the animations run on the main thread, which adds and removes the item views.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Random random = new Random();
    public int next;
    public int rounds;
    /**
     * Indexed by lane number and grown by lanes() as the view's height allows more lanes. Each
     * value is a wall-clock time in ms.
     */
    public long[] laneFreeAt = new long[0];
    public boolean running;

    /**
     * It reposts itself every interval until sendNext reports the rounds done or stop() clears
     * running.
     */
    public final Runnable sender = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            if (sendNext()) {
                handler.postDelayed(this, options.interval);
            } else {
                running = false;
            }
        }
    };

    public BarrageView(Context context) {
        super(context);
    }

    public BarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarrageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOptions(zg_2 options) {
        this.options = options == null ? new zg_2() : options;
    }

    /**
     * Sending stops first, so the old adapter's sender is gone. The adapter must not be null,
     * since attach is called on it.
     */
    public void setAdapter(BaseRecyclerAdapter adapter) {
        stop();
        this.adapter = adapter;
        adapter.attach(this);
        onItemsChanged();
    }

    /** The adapter's items changed: the barrage starts again from the first. */
    public void onItemsChanged() {
        next = 0;
        rounds = 0;
        // Checking running keeps a change during a run from posting a second sender; the running
        // one simply restarts from the first item.
        if (adapter != null && adapter.getCount() > 0 && !running) {
            running = true;
            handler.post(sender);
        }
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(sender);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }

    /** Sends the next item; false once every round is done. */
    public boolean sendNext() {
        // After the last item, next wraps to 0 and the round is counted. With repeat 1, the first
        // wrap ends the barrage; with -1, it never ends.
        if (adapter == null || adapter.getCount() == 0) {
            return false;
        }
        if (next >= adapter.getCount()) {
            next = 0;
            rounds++;
            if (options.repeat != -1 && rounds >= options.repeat) {
                return false;
            }
        }
        // Until the view is laid out, nothing is sent and the same item is tried again after the
        // interval.
        if (getWidth() == 0 || getHeight() == 0) {
            return true;
        }
        final View view = adapter.createItemView(this, adapter.getItem(next++), options.clickable);
        view.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
        int itemWidth = view.getMeasuredWidth();
        int itemHeight = Math.max(1, view.getMeasuredHeight());
        int[] lanes = lanes(itemHeight);
        // If no lane fits, this item is skipped, since next has already moved on, and sending goes
        // on.
        if (lanes.length == 0) {
            return true;
        }
        int speed = options.speed;
        if (options.wave > 0) {
            // The speed varies by up to ±wave per cent: speed 200 and wave 5 give nextInt(11) − 5
            // = −5..+5, so 190..210.
            speed = speed * (100 + random.nextInt(2 * options.wave + 1) - options.wave) / 100;
        }
        // The item travels the view's width plus its own: (1080 + 200) px at 200 px/s takes 6400
        // ms.
        long duration = (long) (getWidth() + itemWidth) * 1000L / Math.max(1, speed);
        int lane = chooseLane(lanes, itemWidth, speed);
        LayoutParams lp = new LayoutParams(itemWidth, itemHeight);
        lp.topMargin = lane * itemHeight;
        addView(view, lp);
        // The item starts just off the right edge and ends fully past the left one, where it is
        // removed.
        view.setTranslationX(getWidth());
        ValueAnimator animator = ValueAnimator.ofFloat(getWidth(), -itemWidth);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.setTranslationX((Float) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(view);
            }
        });
        animator.start();
        return true;
    }

    /** The lanes that the gravity allows, for items of this height. */
    public int[] lanes(int itemHeight) {
        // Lanes are rows of the item's height: 600 px at 50 px gives 12. Top is lanes 0–3, middle
        // 4–7 and bottom 8–11. Any other gravity value uses all lanes.
        int count = getHeight() / itemHeight;
        if (count <= 0) {
            return new int[0];
        }
        int from = 0;
        int to = count;
        if (options.gravity != GRAVITY_FULL) {
            // With fewer than three lanes, third is still 1: with 2 lanes, top is lane 0, and
            // middle and bottom are both lane 1.
            int third = Math.max(1, count / 3);
            if (options.gravity == GRAVITY_TOP) {
                to = third;
            } else if (options.gravity == GRAVITY_MIDDLE) {
                from = third;
                to = Math.min(count, 2 * third);
            } else if (options.gravity == GRAVITY_BOTTOM) {
                from = count - third;
            }
        }
        int[] lanes = new int[Math.max(0, to - from)];
        for (int i = 0; i < lanes.length; i++) {
            lanes[i] = from + i;
        }
        if (laneFreeAt.length < count) {
            long[] grown = new long[count];
            System.arraycopy(laneFreeAt, 0, grown, 0, laneFreeAt.length);
            laneFreeAt = grown;
        }
        return lanes;
    }

    public int chooseLane(int[] lanes, int itemWidth, int speed) {
        int lane;
        // The lane free the soonest is taken; on a tie, the first of them wins.
        if (options.model == MODEL_COLLISION_DETECTION) {
            lane = lanes[0];
            for (int l : lanes) {
                if (laneFreeAt[l] < laneFreeAt[lane]) {
                    lane = l;
                }
            }
        } else {
            lane = lanes[random.nextInt(lanes.length)];
        }
        // the lane is free again once this item has fully entered the view
        laneFreeAt[lane] = System.currentTimeMillis() + itemWidth * 1000L / Math.max(1, speed);
        return lane;
    }
}
