/*
 * Shows one chat message as a header row: the sender's avatar, nickname, age and send time, plus
 * the HTML content with emoticons. Each constructor runs initViews, which inflates the layout,
 * finds the child views and wires the avatar click, so bind can be called at any point afterwards.
 * bind stores the message and listener that the avatar click later forwards through
 * ChatClickListener. countDownTimer is held in a field and only cancelled and cleared by
 * cancelCountDown.
 */
package com.bravatro.pelsaro.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.braletia.shape.AnsenImageView;
import com.braletia.shape.AnsenTextView;
import com.app.model.protocol.bean.Chat;
import com.app.model.protocol.bean.User;
import com.app.util.BaseUtil;
import com.app.views.HtmlTextView;
import com.bravatro.pelsaro.R;

import app.emoticon.EmoticonLoader;
import app.presenter2.ImageLoadPresenter;
import app.ui2.SafeClickListener;

public class TopMessageView extends ConstraintLayout {
    public AnsenImageView avatarView;
    public AnsenTextView nameView, timeView, ageView;
    public HtmlTextView contentView;
    public ImageLoadPresenter imageLoader;
    public CountDownTimer countDownTimer;
    public ChatClickListener listener;
    public Chat chat;

    public TopMessageView(Context context) {
        super(context);
        initViews();
    }

    public TopMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public TopMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }


    /**
     * A null view is ignored. A null or empty string sets the view to GONE with text "", for
     * example an absent nickname hides nameView entirely.
     */
    public final void setTextOrHide(AnsenTextView view, String str) {
        if (view != null) {
            view.setVisibility(TextUtils.isEmpty(str) ? GONE : VISIBLE);
            view.setText(TextUtils.isEmpty(str) ? "" : str);
        }
    }

    /**
     * Only the avatar is wired to this listener. It does nothing until bind has stored both a chat
     * and a listener.
     */
    public SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View view) {
            if (chat != null && listener != null) {
                listener.onChatClick(view, chat);
            }
        }
    };

    public void bind(Chat message, ChatClickListener listener) {
        // An invalid message hides the view and returns early, so listener and chat keep whatever
        // a previous bind stored.
        if (message == null || message.getSender() == null || TextUtils.isEmpty(message.getContent())) {
            setVisibility(View.GONE);
            return;
        }
        this.listener = listener;
        this.chat = message;
        User sender = message.getSender();

        // The avatar is loaded before any text is set, using the sender's avatar URL.
        imageLoader.loadImageCached(sender.getAvatar_url(), avatarView);

        setTextOrHide(nameView, sender.getNickname());
        setTextOrHide(ageView, sender.getAge());
        if (message.getContentObject() == null) {
            contentView.setText("");
        } else {
            // String.replace returns a new string, so every occurrence of the first token is
            // swapped in the rendered copy only, leaving the message object unchanged.
            String html = message.getContentObject().getContent();
            html = html.replace("9C50FE", "FFFFFF");
            contentView.setHtmlText(html);
        }
        // When the formatter returns an empty string, timeView is hidden.
        setTextOrHide(timeView, BaseUtil.getP2PChatTime(message.getCreated_at(), getContext()));
        // Selection is applied even when the age text was empty and ageView was hidden above.
        ageView.setSelected(sender.getSex() == 1);

    }

    public final void initViews(){
        View rootView = LayoutInflater.from(getContext())
                .inflate(R.layout.chat_top_message, this, true);

        imageLoader = new ImageLoadPresenter();

        avatarView = rootView.findViewById(R.id.aiv_avatar);
        contentView = rootView.findViewById(R.id.htv_content);
        nameView = rootView.findViewById(R.id.atv_name);
        timeView = rootView.findViewById(R.id.atv_time);

        ageView = rootView.findViewById(R.id.atv_age);
        AnsenTextView vipView = rootView.findViewById(R.id.atv_vip);
        AnsenTextView contributeView = rootView.findViewById(R.id.atv_contribute);

        avatarView.setOnClickListener(clickListener);
        // The emoticon map is installed once here, so every later setHtmlText call in bind can
        // resolve emoticons.
        contentView.setEmoticonMap(EmoticonLoader.getEmoticonMap(getContext()));
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
    }

    /**
     * Setting the field to null after cancel makes repeated calls harmless.
     */
    public void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public interface ChatClickListener {
        void onChatClick(View view, Chat message);
    }

}
