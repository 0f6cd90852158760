/*
 * Chat settings screen for one other user. It shows their avatar, their name or remark and the
 * follow state. From here the current user can open the profile, report the user, toggle the chat
 * record's localfirst status, toggle blacking, follow, and edit a remark. The target User arrives
 * as the screen parameter in onAfterCreate, and SettingPresenter holds it and carries out each
 * change. The SettingView callbacks below redraw the affected views. onAfterCreate writes to the
 * switches found in onCreateContent, so it relies on that order.
 */
package com.pelsaro.chatsetting;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.app.activity.BaseWidget;
import com.app.model.dao.bean.ChatListDM;
import com.app.model.protocol.bean.User;
import com.app.model.protocol.bean.UserForm;
import com.pelsaro.chat.R;
import com.kyleduo.switchbutton.SwitchButton;

import chatsetting.SettingPresenter;
import chatsetting.SettingView;

import app.presenter2.BasePresenter;
import app.presenter2.ImageLoadPresenter;

import app.dialog.ReportDialog;
import app.dialog.RemarkDialog;

import app.ui2.SafeClickListener;

/**
 * 聊天设置页
 */

public class ChatSettingWidget extends BaseWidget implements SettingView {
    public SettingPresenter presenter;

    public ImageView avatarView;
    /**
     * Mirrors the chat record's status, where 1 means on. It is left untouched when no record
     * exists.
     */
    public SwitchButton localFirstSwitch;
    public SwitchButton blackSwitch;

    public ImageLoadPresenter avatarLoader = new ImageLoadPresenter(-1);
    /**
     * Stored chat-list record for the target user, or null if there is none. If setChatListItem
     * has already supplied it, onAfterCreate does not look it up again.
     */
    public ChatListDM chatListItem;

    public ChatSettingWidget(Context context) {
        super(context);
    }

    public ChatSettingWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatSettingWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addViewAction() {
        super.addViewAction();
        setViewOnClick(R.id.ll_profile, clickListener);
        setViewOnClick(R.id.sb_open_localfirst, clickListener);
        setViewOnClick(R.id.rl_report, clickListener);
        setViewOnClick(R.id.sb_change_black, clickListener);
        setViewOnClick(R.id.rl_remark, clickListener);
        setViewOnClick(R.id.tv_follow, clickListener);
    }

    @Override
    public void refreshFollowState() {
        setSelected(R.id.tv_follow,presenter.getTargetUser().isFollowing());
    }

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new SettingPresenter(this);
        }
        return presenter;
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        User user = null;
        try {
            // A missing or non-User parameter ends up null because the failed cast is caught, and
            // the screen then closes.
            user = (User) getParam();
        } catch (Exception e) {
        }
        if (user == null) {
            finish();
            return;
        }
        // The presenter must hold the target user before the lookups below, since they all read
        // getTargetUser.
        presenter.loadUser(user);
        if (chatListItem == null) {
            chatListItem = ChatListDM.findByUserId(presenter.getTargetUser().getId());
        }
        if (chatListItem == null) {
            // Without a stored chat record the rl_top section is hidden, and the localfirst click
            // further down returns early.
            setVisibility(R.id.rl_top, GONE);
        } else {
            //1开启
            localFirstSwitch.setChecked(chatListItem.getStatus() == 1 ? true : false);
        }

        blackSwitch.setChecked(presenter.getTargetUser().isBlacking());

        avatarLoader.loadImage(presenter.getTargetUser().getAvatar_url(), avatarView);
        setText(R.id.tv_nickname, presenter.getTargetUser().getNickname());
        // Follow state is shown as the selected state of tv_follow; refreshFollowState repeats
        // this after each change.
        setSelected(R.id.tv_follow,presenter.getTargetUser().isFollowing());
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_chat_setting);
        avatarView = findViewById(R.id.iv_avatar);
        localFirstSwitch = findViewById(R.id.sb_open_localfirst);
        blackSwitch = findViewById(R.id.sb_change_black);
    }

    public SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View view) {
            // One listener serves all six clickable views, told apart by view id.
            if (view.getId() == R.id.ll_profile) {
                //点击头像
                presenter.getRouter().openUserDetailPage(presenter.getTargetUser().getId());
            } else if (view.getId() == R.id.sb_open_localfirst) {
                // Guarded because the toggle needs a stored record, and the presenter is never
                // called without one.
                if (chatListItem == null) {
                    return;
                }
                presenter.toggleLocalFirst(chatListItem);
            } else if (view.getId() == R.id.rl_report) {
                //投诉
                UserForm userForm = new UserForm();
                // The report form carries the target's id and the report_user origin tag.
                userForm.setUserid(presenter.getTargetUser().getId());
                userForm.setFrom("report_user");
                new ReportDialog(getContext(), userForm).show();
            } else if (view.getId() == R.id.sb_change_black) {
                //拉黑
                presenter.toggleBlack();
            } else if (view.getId() == R.id.rl_remark) {
                //修改备注
                RemarkDialog remarkDialog = new RemarkDialog(getContext(),presenter.getTargetUser().getRemark()!=null
                        &&!presenter.getTargetUser().getRemark().isEmpty()?presenter.getTargetUser().getRemark():presenter.getTargetUser().getNickname());
                // The dialog opens with the current remark, or with the nickname when the remark
                // is null or empty, and hands the edited text to the presenter.
                remarkDialog.setListener(new RemarkDialog.RemarkListener() {
                    @Override
                    public void onRemarkChanged(String remark) {
                        presenter.updateRemark(remark);
                    }
                });
                remarkDialog.show();
            } else if (view.getId() == R.id.tv_follow) {
                //点击关注
                presenter.toggleFollow();
            }
        }
    };

    @Override
    public void refreshBlackState() {
        blackSwitch.setChecked(presenter.getTargetUser().isBlacking());
    }


    @Override
    public void onRemarkChanged(String remark) {
        // An empty remark falls back to showing the nickname and leaves the stored record
        // unchanged.
        if (!TextUtils.isEmpty(remark)) {
            setText(R.id.tv_nickname, remark);
            // The stored chat record is updated only when one exists for this user.
            ChatListDM chatListDM = ChatListDM.findByUserId(presenter.getTargetUser().getId());
            if (chatListDM != null) {
                chatListDM.setRemark(remark);
                chatListDM.update();
            }
        }else {
            setText(R.id.tv_nickname, presenter.getTargetUser().getNickname());
        }

    }

    @Override
    public void setChatListItem(ChatListDM item) {
        // Both the item and the switch are dereferenced here, so the item must be non-null and
        // onCreateContent must already have run. The switch is checked only when the status is 1.
        this.chatListItem = item;
        localFirstSwitch.setChecked(chatListItem.getStatus() == 1);
    }

}
