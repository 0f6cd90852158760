/*
 * Shows a queue of member arrival notices one at a time as an animated bubble. setData appends a
 * MemberGroup that has a sender and, when no animation is attached to the view, calls showNext at
 * once; otherwise the item waits in the queue. showNext polls the queue, rebuilds the bubble
 * through inflateBubble, fills it from the sender and plays member_group_anim with this view as
 * listener. onAnimationEnd hides the view and moves on to the next item, so notices play in
 * arrival order; clearQueue stops the current animation and drops the waiting items.
 */
package com.bravatro.pelsaro.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.braletia.shape.AnsenTextView;
import com.app.model.protocol.bean.MemberGroup;
import com.app.model.protocol.bean.User;
import com.bravatro.pelsaro.R;

import java.util.LinkedList;

import app.presenter2.ImageLoadPresenter;

public class MemberComingView extends ConstraintLayout implements Animation.AnimationListener {

    private ImageLoadPresenter imageLoader;
    private View bubbleView;
    private TextView nicknameText;
    private TextView contentText;
    private ImageView avatarView;
    private AnsenTextView ageText;
    private AnsenTextView levelText;

    /**
     * First-in, first-out store of notices still to be shown: offer in setData and poll in
     * showNext keep arrival order.
     */
    private LinkedList<MemberGroup> pendingGroups;

    public MemberComingView(Context context) {
        this(context, null);
    }

    public MemberComingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MemberComingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        imageLoader = new ImageLoadPresenter(-1);
        pendingGroups = new LinkedList<>();

    }

    /**
     * Clears the running animation and empties the queue, so no waiting notice is shown
     * afterwards.
     */
    public void clearQueue() {
        clearAnimation();
        if (pendingGroups != null) {
            pendingGroups.clear();
        }
    }

    private void showNext() {
        MemberGroup memberGroup = pendingGroups.poll();
        if (memberGroup == null) {
            return;
        }
        User user = memberGroup.getSender();
        inflateBubble(user);

        nicknameText.setText(user.getNickname());
        // The age is turned into a string because TextView.setText(int) would read a bare int as a
        // string resource id.
        ageText.setText(memberGroup.getSender().getAge() + "");
        ageText.setSelected(user.isMan());
        levelText.setSelected(user.isMan());
        // Sex 1 shows the fortune level and any other value shows the charm level; a level of 7
        // gives "Lv7".
        if (user.getSex() == 1){
            levelText.setText("Lv" + String.valueOf(memberGroup.getSender().getFortune_level_info().getLevel()));
        }else {
            levelText.setText("Lv" + String.valueOf(memberGroup.getSender().getCharm_level_info().getLevel()));
        }

        contentText.setText(memberGroup.getContent());
        imageLoader.loadImageCached(user.getAvatar_url(), avatarView);
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.member_group_anim);
        animation.setAnimationListener(this);
        animation.setInterpolator(new LinearInterpolator());
        this.setVisibility(VISIBLE);


        this.startAnimation(animation);
    }

    /**
     * Removes the previous bubble before inflating a fresh one, so only one bubble is a child at a
     * time and the cached text and image fields always point into the current bubble.
     */
    private void inflateBubble(User user) {
        if (this.bubbleView != null) {
            this.removeView(this.bubbleView);
        }

        int layoutId = R.layout.layout_noble_member_comming;
        this.bubbleView = LayoutInflater.from(this.getContext()).inflate(layoutId, null);
        this.addView(this.bubbleView);
        this.nicknameText = (TextView) this.bubbleView.findViewById(R.id.tv_name);
        this.contentText = (TextView) this.bubbleView.findViewById(R.id.tv_content);
        ImageView nobleView = (ImageView) this.bubbleView.findViewById(R.id.iv_noble);
        this.avatarView = (ImageView) this.bubbleView.findViewById(R.id.iv_avatar);
        this.ageText = (AnsenTextView) this.bubbleView.findViewById(R.id.tv_age);
        AnsenTextView vipText = (AnsenTextView) this.bubbleView.findViewById(R.id.tv_vip);
        this.levelText = (AnsenTextView) this.bubbleView.findViewById(R.id.tv_contribute);
    }

    @Override
    public void onAnimationStart(Animation animation) {
        this.setVisibility(VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Hiding between items leaves the view blank once the queue is empty; while items are
        // waiting, the next bubble starts right away.
        this.setVisibility(INVISIBLE);
        if (pendingGroups.size() > 0) {
            showNext();
        }
    }

    public void setData(MemberGroup memberGroup) {
        if (memberGroup == null || memberGroup.getSender() == null) {
            return;
        }
        // A bubble starts here only when no animation is attached to this view; while one runs,
        // the new item is picked up later from onAnimationEnd.
        pendingGroups.offer(memberGroup);
        Animation animation = getAnimation();
        if (animation == null) {
            showNext();
        }
    }


    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
