/*
 * Shows an invitation to group chat built from an InterAction: its content text and five member
 * avatars placed around a centre image. Everything is bound in the constructor. The open-group
 * button asks the ListPresenter's group controller to open the group chat list, and any click on
 * either button dismisses the dialog.
 */
package app.dialog2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StyleRes;

import com.braletia.shape.AnsenTextView;
import com.app.base.R;
import com.app.model.protocol.bean.InterAction;
import app.presenter2.ImageLoadPresenter;
import app.presenter2.ListPresenter;
import app.ui2.SafeClickListener;
import app.view2.GroupChatView;

public class GroupChatDialog extends BaseDialog implements GroupChatView {

    public ImageView leftOneAvatar;
    public ImageView rightOneAvatar;
    public ImageView leftTwoAvatar;
    public ImageView rightTwoAvatar;
    public ImageView centerAvatar;
    public TextView contentText;
    public AnsenTextView openGroupButton;
    public RelativeLayout closeButton;
    public ImageLoadPresenter imageLoader;

    public GroupChatDialog(@androidx.annotation.NonNull Context context, InterAction action) {
        this(context, R.style.base_dialog, action);
    }

    public GroupChatDialog(@androidx.annotation.NonNull Context context, @StyleRes int themeResId, InterAction action) {
        super(context, themeResId);
        setContentView(R.layout.dialog_group_chat);
        imageLoader = new ImageLoadPresenter(-1);
        leftOneAvatar = findViewById(R.id.iv_left_one);
        rightOneAvatar = findViewById(R.id.iv_right_one);
        leftTwoAvatar = findViewById(R.id.iv_left_two);
        rightTwoAvatar = findViewById(R.id.iv_right_two);
        centerAvatar = findViewById(R.id.iv_center);
        contentText = findViewById(R.id.tv_content);
        openGroupButton = findViewById(R.id.tv_open_group);
        closeButton = findViewById(R.id.iv_close);
        openGroupButton.setOnClickListener(clickListener);
        closeButton.setOnClickListener(clickListener);
        contentText.setText(action.getContent());
        // Avatars load only when at least five are given, in the order left one, left two, right
        // one, right two, centre. With fewer, none are loaded and the layout's own pictures stay.
        // Each load also names a placeholder resource matching its position.
        if (action.getAvatars() != null && action.getAvatars().size() >= 5) {
            imageLoader.loadImage(action.getAvatars().get(0), leftOneAvatar, R.mipmap.icon_group_left_one);
            imageLoader.loadImage(action.getAvatars().get(1), leftTwoAvatar, R.mipmap.icon_group_left_two);
            imageLoader.loadImage(action.getAvatars().get(2), rightOneAvatar, R.mipmap.icon_group_right_one);
            imageLoader.loadImage(action.getAvatars().get(3), rightTwoAvatar, R.mipmap.icon_group_right_two);
            imageLoader.loadImage(action.getAvatars().get(4), centerAvatar, R.mipmap.icon_group_center);
        }
    }

    public ListPresenter presenter;

    @Override
    public ListPresenter getPresenter() {
        if (presenter == null) {
            presenter = new ListPresenter(this);
        }
        return presenter;
    }

    public SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            if (v.getId() == R.id.tv_open_group) {
                presenter.getGroupController().openGroupChatList();
            }
            // Runs for both buttons, so the dialog also closes after the group list is opened.
            dismiss();
        }
    };

}
