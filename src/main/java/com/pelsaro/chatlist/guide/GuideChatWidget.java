/*
 * Plays a one-time scripted chat guide over the chat list. The layout shows a tip line and two
 * canned greetings. Tapping either greeting shows it as a sent message with a reply, then opens
 * GuideRedBaoDialog, whose buttons lead on to GuideSucBaoDialog. Every key event is reported as
 * handled, and the skip button clears the show_guide_chatlist preference and then closes the
 * widget. The presenter is created lazily in getPresenter and supplies the user whose avatar
 * appears beside the reply.
 */
package com.pelsaro.chatlist.guide;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import com.braletia.shape.AnsenImageView;
import com.app.activity.BaseWidget;
import com.app.util.BaseUtil;
import com.app.util.SPManager;
import com.app.views.HtmlTextView;
import com.pelsaro.chatlist.R;

import app.emoticon.EmoticonLoader;

import java.util.Map;

import guidechat.GuideChatPresenter;
import guidechat.GuideView;

import app.model.Emoticon;

import app.presenter2.BasePresenter;
import app.presenter2.ImageLoadPresenter;

import app.ui2.SafeClickListener;

/**
 * 聊天列表-第一次进入会话引导
 */
public class GuideChatWidget extends BaseWidget implements GuideView {
    public HtmlTextView tipTitleView;
    public GuideChatPresenter presenter;

    public final Map<String, Emoticon> emoticonMap = EmoticonLoader.getEmoticonMap(getContext());
    public ImageLoadPresenter avatarLoader = new ImageLoadPresenter(-1);


    public GuideChatWidget(Context context) {
        super(context);
    }

    public GuideChatWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GuideChatWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addViewAction() {
        super.addViewAction();
        setViewOnClick(R.id.ll_content_first, contentClickListener);
        setViewOnClick(R.id.ll_content_two, contentClickListener);
        setViewOnClick(R.id.iv_skip, skipClickListener);
    }

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new GuideChatPresenter(this);
        }
        return presenter;
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_guide_chat);
        tipTitleView = findViewById(R.id.tv_tip_title);
        // The map is attached before setHtmlText, so it is already in place when the tip text
        // ending in three bracketed tokens is set.
        tipTitleView.setEmoticonMap(emoticonMap);

        tipTitleView.setHtmlText("<font color='#D1D1D1'>丘比特牵线成功！给对方发消息即可领取系统红包</font>" +
                "[红包][红包][红包]" + " ");

        // The timestamp is the moment the guide opens, formatted the way recent chat times are.
        setText(R.id.tv_time, BaseUtil
                .getRecentChatTime(System.currentTimeMillis(), getContext()));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true for every key code, so each key event is reported as handled and none
        // reaches the default handling.
        return true;
    }

    public SafeClickListener skipClickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View view) {
            // The flag is written at once, so it is stored even though finish only runs 300 ms
            // later.
            SPManager.getInstance().putBoolean("show_guide_chatlist", false);
            // Posting through the tip view delays finish by 300 ms after the tap.
            tipTitleView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 300);
        }
    };

    public SafeClickListener contentClickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View view) {
            // Both greeting rows share this listener. The tapped row's id picks which canned line
            // becomes the sent message, and any other id leaves tv_content unchanged.
            if (view.getId() == R.id.ll_content_first) {
                setText(R.id.tv_content, "hi～在干嘛？");
            } else if (view.getId() == R.id.ll_content_two) {
                setText(R.id.tv_content, "聊聊可以吗？");
            }

            // Swaps the prompt state for the conversation state: the tip and the choice row are
            // hidden, and the second message and the reply are shown.
            setVisibility(R.id.iv_jallalix_tip, GONE);
            setVisibility(R.id.ll_bottom_content, GONE);
            setVisibility(R.id.ll_msg_two, VISIBLE);
            setVisibility(R.id.iv_reply, VISIBLE);

            // Reads presenter directly, so getPresenter must already have run. The avatar comes
            // from the presenter's user.
            avatarLoader.loadImageCached(presenter.getUser()
                    .getAvatar_url(), (AnsenImageView) findViewById(R.id.iv_avatar));
            // Marks the skip button as selected once a greeting has been picked. Its click
            // behaviour stays the same.
            setSelected(R.id.iv_skip, true);

            // A new dialog is built on each tap. Its buttons lead on to the reward dialog.
            new GuideRedBaoDialog(getContext()).show();
        }
    };
}
