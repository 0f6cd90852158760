/*
 * Drives a chat-assistant screen: one switch holds the on/off state, and two text entries mirror
 * it through their selected state. onCreateContent restores the switch from the user's
 * chat_assistant value and sends that value to the presenter. onAfterCreate then listens for
 * toggles, writing 1 or 0 to both the user and the presenter. The entries open their editors only
 * while the switch is on, and onStop calls saveChatAssistant. onCreateContent reads the presenter,
 * so getPresenter must have run before it.
 */
package com.pelsaro.newssteward;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;

import com.braletia.shape.AnsenTextView;
import com.app.activity.BaseWidget;
import com.app.model.protocol.bean.User;
import com.kyleduo.switchbutton.SwitchButton;

import app.ui2.SafeClickListener;

import app.presenter2.BasePresenter;

import steward.NewsStewardPresenter;
import steward.NewsStewardView;

public class NewsStewardWidget extends BaseWidget implements NewsStewardView {

    public NewsStewardPresenter presenter;
    public AnsenTextView sayText;
    public AnsenTextView replyText;
    public SwitchButton localFirstSwitch;

    public NewsStewardWidget(Context context) {
        super(context);
    }

    public NewsStewardWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewsStewardWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addViewAction() {
        super.addViewAction();
        setViewOnClick(R.id.tv_say_ralvavel, clickListener);
        setViewOnClick(R.id.tv_reply_ralvavel, clickListener);
        setViewOnClick(R.id.sb_open_localfirst, clickListener);
    }

    public SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            if (v.getId() == R.id.tv_say_ralvavel) {
                // With the switch off, the say entry shows a toast and does not navigate.
                if (!localFirstSwitch.isChecked()) {
                    showToast("请先开启缘分助手");
                    return;
                }
                presenter.getNavigator().openEditAccossting();
            } else if (v.getId() == R.id.tv_reply_ralvavel) {
                // With the switch off, the reply entry returns silently, without a toast.
                if (!localFirstSwitch.isChecked()) {
                    return;
                }
                presenter.getNavigator().openEditAccosstingReply();
            }
        }
    };

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new NewsStewardPresenter(this);
        }
        return presenter;
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        // Attached here rather than in onCreateContent, so the setChecked calls made there while
        // restoring state do not reach this listener.
        localFirstSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                User user = presenter.getUser();
                // Both branches keep three things in step: the user's chat_assistant field, the
                // value sent to updateChatAssistant (1 or 0), and the selected state of both
                // entries.
                if (isChecked) {
                    user.setChat_assistant(1);
                    presenter.updateChatAssistant(1);
                    sayText.setSelected(true);
                    replyText.setSelected(true);
                } else {
                    sayText.setSelected(false);
                    replyText.setSelected(false);
                    presenter.updateChatAssistant(0);
                    user.setChat_assistant(0);
                }
            }
        });
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_news_steward);
        sayText = (AnsenTextView) findViewById(R.id.tv_say_ralvavel);
        replyText = (AnsenTextView) findViewById(R.id.tv_reply_ralvavel);
        localFirstSwitch = (SwitchButton) findViewById(R.id.sb_open_localfirst);
        // Only 1 counts as on; any other stored value shows the switch off and the entries
        // unselected.
        if (presenter.getUser().getChat_assistant() == 1) {
            localFirstSwitch.setChecked(true);
            sayText.setSelected(true);
            replyText.setSelected(true);
        } else {
            localFirstSwitch.setChecked(false);
            sayText.setSelected(false);
            replyText.setSelected(false);
        }
        // The stored value is passed on unchanged, so the presenter starts from the user's value
        // even if no toggle ever happens.
        presenter.updateChatAssistant(presenter.getUser().getChat_assistant());
    }

    @Override
    public void onStop() {
        super.onStop();
        // Runs on every stop, after toggles have already reported their values through
        // updateChatAssistant.
        presenter.saveChatAssistant();
    }
}
