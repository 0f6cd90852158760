/*
 * Shows incoming names one at a time as a banner animation. setData queues each name and starts
 * playback only when no animation is attached. When an animation ends, the view hides and posts
 * the next queued name. The content layout is inflated again for every name, so each banner starts
 * from the layout's default state.
 */
package com.app.calldialog.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.calldialog.R;

import java.util.LinkedList;

public class CallComingView extends ConstraintLayout implements
        Animation.AnimationListener {


    public TextView titleText;
    public View contentView;
    /**
     * Names are shown first in, first out; setData drops null names before they reach the queue.
     */
    public LinkedList<String> queue = new LinkedList<>();

    public CallComingView(@NonNull Context context) {
        this(context, null);
    }

    public CallComingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CallComingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(String name) {
        if (null == name) {
            return;
        }
        queue.offer(name);
        // A null animation means nothing is playing; otherwise the new name waits for
        // onAnimationEnd to pick it up.
        Animation animation = getAnimation();
        if (null == animation) {
            showNext();
        }

    }

    public final void showNext() {
        // poll removes the head of the queue, and an empty queue gives null, which ends playback.
        String peek = queue.poll();
        if (peek == null) {
            return;
        }
        // Must run before setText, because it replaces the content view and reassigns titleText.
        resetView();
        // An empty name keeps the title text from the freshly inflated layout.
        if (!peek.isEmpty())
            titleText.setText(peek);
        int anim = R.anim.call_group_anim;
        Animation slide_in_top = AnimationUtils.loadAnimation(getContext(), anim);
        slide_in_top.setAnimationListener(this);
        slide_in_top.setInterpolator(new LinearInterpolator());
        // The view is made visible before the animation starts, since the previous run left it
        // invisible.
        setVisibility(VISIBLE);
        startAnimation(slide_in_top);
    }

    public final void resetView() {
        if (null != contentView) {
            removeView(contentView);
        }
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_call_coming, null);
        titleText = contentView.findViewById(R.id.tv_title);
        addView(contentView);
    }


    @Override
    public void onAnimationStart(Animation animation) {
        setVisibility(VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Hidden between names; the next queued name, if any, plays once the ended animation
        // has been cleared, which would otherwise clear the new one too.
        setVisibility(INVISIBLE);
        if (queue.size() > 0) {
            post(this::showNext);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
