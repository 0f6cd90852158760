/*
 * Dialog showing a chat partner's card, built entirely in the constructor from the given user. It
 * fills in the avatar, nickname, age, monologue and intimacy. Three entries each dismiss the
 * dialog before opening the intimacy dialog, the user's profile URL or the chat settings form.
 * With a null user only the layout is shown and no entry is wired.
 */
package profile;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.model.protocol.bean.User;
import com.pelsaro.chat.R;

import com.bravatro.assemble.activity.ChatSettingActivity;

import app.api.ServiceHolder;
import app.api2.UrlHandler;
import app.intimacy.IntimacyDialog;
import app.presenter2.ImageLoadPresenter;

/**
 * Card of the chat partner shown from the chat title: avatar, name, age and self-introduction,
 * the chat's intimacy (opening the intimacy dialog), with buttons to the user's page and to the chat's
 * settings with this user (remark, top, block, report).
 */
public class UserInfoDialog extends Dialog {

    public User user;
    public ImageLoadPresenter imageLoader = new ImageLoadPresenter(-1);

    public UserInfoDialog(final Activity activity, User user) {
        super(activity, R.style.base_dialog);
        this.user = user;
        setContentView(R.layout.dialog_user_info);
        setCanceledOnTouchOutside(true);
        // With no user the fields keep their layout defaults and taps on the entries do nothing.
        if (user == null) {
            return;
        }
        imageLoader.loadImageCached(user.getAvatar_url(), (ImageView) findViewById(R.id.iv_avatar));
        ((TextView) findViewById(R.id.tv_nickname)).setText(user.getNickname());
        ((TextView) findViewById(R.id.tv_age)).setText(user.getAge() + "");
        TextView monologue = findViewById(R.id.tv_monologue);
        // An empty or null monologue hides the row instead of showing blank text.
        if (TextUtils.isEmpty(user.getMonologue())) {
            monologue.setVisibility(View.GONE);
        } else {
            monologue.setText(user.getMonologue());
        }
        TextView intimacy = findViewById(R.id.tv_intimacy_entry);
        // Example: an intimacy of 12 shows "亲密度 12℃".
        intimacy.setText("亲密度 " + user.getIntimacy() + "℃");
        intimacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without intimacy info the tap does nothing and the card stays open.
                if (UserInfoDialog.this.user.getIntimacy_info() == null) {
                    return;
                }
                dismiss();
                new IntimacyDialog(activity, UserInfoDialog.this.user).show();
            }
        });
        findViewById(R.id.tv_open_profile).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                ServiceHolder.getAppHelper().getRouter().openUrl("app://users/profile?user_id=" + UserInfoDialog.this.user.getId());
            }
        });
        findViewById(R.id.tv_chat_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                ((UrlHandler) ServiceHolder.getAppHelper().getRouter()).openFormPage(ChatSettingActivity.class, UserInfoDialog.this.user);
            }
        });
    }
}
