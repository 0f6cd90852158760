/*
 * Lets a user set a profile avatar and then continue to the main screen. getPresenter must run
 * before onAfterCreate and onActivityResult, because both use the presenter and image loader it
 * creates. onCreateContent inflates the layout and finds the two image views. onAfterCreate takes
 * the User passed in as the widget parameter and shows the background and the current avatar.
 * Tapping the avatar opens the picker, and the picked image comes back through onActivityResult,
 * which stores its path on that User and previews it. The finish button hands off to
 * presenter.submit.
 */
package com.pelsaro.perfectinformation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import com.braletia.shape.AnsenImageView;
import com.app.activity.BaseWidget;
import com.app.model.protocol.bean.User;
import com.app.util.MLog;
import com.app.util.PictureSelectUtil;
import com.luck.picture.lib.entity.LocalMedia;
import com.bravatro.pelsaro.view.LeftRightMoveImageView;

import java.util.List;

import perfectinfo.ClosePopupDialog;
import perfectinfo.PerfectAvatarPresenter;

import app.presenter2.BasePresenter;
import app.presenter2.ImageLoadPresenter;

import app.ui2.SafeClickListener;

/**
 * 头像上传界面
 */
public class PerfectAvatarWidget extends BaseWidget implements ClosePopupDialog {
    /**
     * Background view, filled from the bg_login resource in onAfterCreate.
     */
    public LeftRightMoveImageView bgImage;
    public AnsenImageView avatarView;

    /**
     * Created lazily in getPresenter; holds the User whose avatar_url is edited here.
     */
    public PerfectAvatarPresenter presenter;

    public ImageLoadPresenter imageLoader;

    public PerfectAvatarWidget(Context context) {
        super(context);
    }

    public PerfectAvatarWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PerfectAvatarWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sends each tap to a handler by view id; ids other than the two registered below do nothing.
     */
    public SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            int i = v.getId();
            if (i == R.id.btn_finish) {
                presenter.submit();

            } else if (i == R.id.iv_avatar) {//上传头像
                openAvatarPicker();
            }
        }
    };

    @Override
    public void addViewAction() {
        super.addViewAction();
        setViewOnClick(R.id.btn_finish, clickListener);
        setViewOnClick(R.id.iv_avatar, clickListener);
    }

    /**
     * 打开头像图片选择器
     */
    public void openAvatarPicker() {
        PictureSelectUtil.selectAvatar();
    }

    @Override
    public BasePresenter getPresenter() {
        // The null checks mean repeated calls reuse the same presenter and loader, so the User set
        // in onAfterCreate is kept.
        if (presenter == null) {
            presenter = new PerfectAvatarPresenter(this);
        }
        if (imageLoader == null) {
            imageLoader = new ImageLoadPresenter(-1);
        }
        return presenter;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false for every key, so this widget handles no key press itself.
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results with request code 15 or 909 are handled, and both branches do
        // the same work; any other result is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 15) {
            List<LocalMedia> selectMedia = PictureSelectUtil.getSelectResult(data);
            // Each selected item overwrites avatar_url and the preview, so when several items come
            // back the last one wins.
            for (LocalMedia media : selectMedia) {
                // Starts from the picked path and switches to the cropped one whenever that is non-empty,
                // so the cropped one takes priority.
                String path = media.getPath();
                if (!TextUtils.isEmpty(media.getCutPath())) {
                    path = media.getCutPath();
                }

                MLog.i("kovrin", "图片路径:" + path);
                // Only the local path is stored here; presenter.submit is what acts on it later.
                presenter.getUser().setAvatar_url(path);
                imageLoader.loadImage(path, avatarView);

            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 909) {

            List<LocalMedia> selectMedia = PictureSelectUtil.getSelectResult(data);
            for (LocalMedia media : selectMedia) {
                // Same path choice as in the request-15 branch: the cropped path replaces the
                // original when it is non-empty.
                String path = media.getPath();
                if (!TextUtils.isEmpty(media.getCutPath())) {
                    path = media.getCutPath();
                }

                MLog.i("kovrin", "图片路径:" + path);
                presenter.getUser().setAvatar_url(path);
                imageLoader.loadImage(path, avatarView);

            }

        }


    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();

        // With no User parameter the method returns early, so the presenter gets no user and
        // neither image is loaded.
        User bean = (User) getParam();
        if (bean == null){
            return;
        }

        presenter.setUser(bean);

        imageLoader.loadResource(R.mipmap.bg_login, bgImage);

        // Shows the avatar URL already on the user, with the upload icon resource passed along for
        // the avatar view.
        imageLoader.loadImage(presenter.getUser().getAvatar_url(), avatarView, R.mipmap.icon_upload_avatar);

    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_perfect_avatar);
        // These lookups must happen here because onAfterCreate and onActivityResult load images
        // into both views.
        bgImage = findViewById(R.id.iv_perfect_bg);
        avatarView = findViewById(R.id.iv_avatar);
    }

    @Override
    public void goToMain() {
        // The new-task and clear-task flags drop this screen from the back stack, and finish
        // closes the hosting activity.
        mActivity.goTo(presenter.getMainActivity(), Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mActivity.finish();
    }
}
