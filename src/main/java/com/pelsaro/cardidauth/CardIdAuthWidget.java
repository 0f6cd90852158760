/*
 * Runs a real-name verification form: a name, an ID number and two photos, chosen with request
 * codes 23 and 24. The picker results come back in onActivityResult, which decodes each bitmap,
 * shows it, records its file path and makes that photo's success icon visible. Those two icons and
 * the two text fields decide whether the commit button is highlighted. This check runs both in the
 * text watcher and after each photo is picked. commit validates everything again and passes the
 * trimmed texts and both paths to the presenter. onUploadIdCard shows the outcome, and onDestroy
 * releases both bitmaps.
 */
package com.pelsaro.cardidauth;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.app.activity.BaseWidget;
import com.app.model.protocol.bean.Button;
import com.app.model.protocol.bean.TipPopup;
import com.app.model.protocol.bean.UploadIdCard;
import com.app.util.ImageUtil;
import com.app.util.PictureSelectUtil;
import com.pelsaro.realnameauth.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import realname.ClosePopupDialog;
import realname.RewardDialog;

import app.presenter2.BasePresenter;

import app.dialog.TipPopupDialog;

import app.ui2.DialogCallback;
import app.ui2.SafeClickListener;

/**
 * description ：实名认证
 */

public class CardIdAuthWidget extends BaseWidget implements RewardDialog {

    public ImageView holdIdentityImage;
    public ImageView avatarImage;
    public ImageView uploadSucceedIcon;
    public ImageView holdUploadSucceedIcon;
    public EditText nameEdit;
    public EditText idCardEdit;

    public ClosePopupDialog presenter;

    public CardIdAuthWidget(Context context) {
        super(context);
    }

    public CardIdAuthWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CardIdAuthWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onCreateContent() {

        loadLayout(R.layout.widget_realname_auth_verify);

        // Html.fromHtml renders the markup in the string resource as styled text.
        setText(R.id.tv_online_service, Html.fromHtml(getString(R.string.realname_auth_online)));
        holdIdentityImage = (ImageView) findViewById(R.id.iv_hold_identity_authentication);
        avatarImage = (ImageView) findViewById(R.id.iv_identity_authentication_avatar);
        uploadSucceedIcon = (ImageView) findViewById(R.id.iv_upload_succeed);
        holdUploadSucceedIcon = (ImageView)findViewById(R.id.iv_hold_upload_succeed);
        nameEdit = (EditText) findViewById(R.id.et_name);
        idCardEdit = (EditText) findViewById(R.id.et_idcard);
    }

    @Override
    public void addViewAction() {
        super.addViewAction();

        // All four clickable views share one listener, which branches on the view id.
        setViewOnClick(R.id.tv_commit, commitClickListener);
        setViewOnClick(R.id.tv_online_service, commitClickListener);
        setViewOnClick(R.id.iv_hold_identity_authentication, commitClickListener);
        setViewOnClick(R.id.iv_identity_authentication_avatar, commitClickListener);

        nameEdit.addTextChangedListener(textWatcher);
        idCardEdit.addTextChangedListener(textWatcher);
    }

    @Override
    public BasePresenter getPresenter() {
        if (null == presenter) {
            presenter = new ClosePopupDialog(this);
        }
        return presenter;
    }

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String name = nameEdit.getText().toString().trim();
            String idCard = idCardEdit.getText().toString().trim();
            // The visibility of the success icons stands in for "photo chosen". The highlight is
            // visual only, because commit repeats its own checks.
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(idCard)
                    && holdUploadSucceedIcon.getVisibility() == VISIBLE
                    && uploadSucceedIcon.getVisibility() == VISIBLE) {
                setSelected(R.id.tv_commit, true);

            } else {
                setSelected(R.id.tv_commit, false);
            }

        }
    };

    public SafeClickListener commitClickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            if (v.getId() == R.id.tv_commit) {
                commit();

            } else if (v.getId() == R.id.tv_online_service) {
                presenter.getAppController().openChat(2);
            } else if (v.getId() == R.id.iv_hold_identity_authentication) {
                // request code for the photo holding the ID card
                selectPicture(23);

            } else if (v.getId() == R.id.iv_identity_authentication_avatar) {
                // request code for the ID card photo
                selectPicture(24);
            }
        }
    };

    /**
     * Checks run in a fixed order: name, ID number present, ID number at least 15 characters,
     * photo holding the card, then the card photo. Only the first failure is shown.
     */
    public void commit() {

        if (TextUtils.isEmpty(nameEdit.getText().toString().trim())) {
            showToast(R.string.please_input_name);
            return;
        }
        if (TextUtils.isEmpty(idCardEdit.getText().toString().trim())) {
            showToast(R.string.please_input_id_number);
            return;
        }
        // Only the trimmed length is checked: a 14-character value is rejected, while any 15 or
        // more pass, whatever the characters.
        if (idCardEdit.getText().toString().trim().length() < 15) {
            showToast(R.string.id_number_is_wrong);
            return;
        }
        // Both the path and the decoded bitmap are needed, so a path whose bitmap came back null
        // still fails here.
        if (TextUtils.isEmpty(holdImagePath) || null == holdBitmap) {
            showToast(R.string.please_select_hold_identity_authentication_avatar);
            return;
        }
        if (TextUtils.isEmpty(avatarImagePath) || null == avatarBitmap) {
            showToast(R.string.please_select_identity_authentication_avatar);
            return;
        }

        // The upload receives file paths, not the decoded bitmaps, which are used only for
        // display.
        presenter.uploadIdCard(nameEdit.getText().toString().trim(), idCardEdit.getText().toString().trim(),
                holdImagePath, avatarImagePath);
    }

    /**
     * Each bitmap is released when it is replaced and in onDestroy; each path is what commit
     * checks and uploads.
     */
    public Bitmap holdBitmap;
    public String holdImagePath;

    public Bitmap avatarBitmap;
    public String avatarImagePath;

    public void selectPicture(int type) {

        // The request code is passed to the picker, and onActivityResult uses 23 or 24 to tell
        // which photo came back.
        PictureSelectUtil.selectImage(1, true, false, true, type);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == 23) {
            List<LocalMedia> list = PictureSelectUtil.getSelectResult(data);
            // If several items come back, each replaces the one before it, so the last one wins.
            // For two items, the first bitmap is decoded, then released when the second is loaded.
            for (LocalMedia media : list) {
                // The previous bitmap is released before the new one is decoded, so a replaced
                // photo frees its memory.
                ImageUtil.releaseBitmap(holdBitmap);
                holdBitmap = ImageUtil.getRightBitmap(media.getPath());
                holdIdentityImage.setImageBitmap(holdBitmap);

                holdImagePath = media.getPath();

                // The icon is made visible before the readiness check below, because that check
                // reads it.
                setVisibility(R.id.iv_hold_upload_succeed, VISIBLE);

                String name = nameEdit.getText().toString().trim();
                String idCard = idCardEdit.getText().toString().trim();
                // Repeats the watcher's check, since picking a photo does not trigger the text
                // watcher.
                if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(idCard)
                        && holdUploadSucceedIcon.getVisibility() == VISIBLE
                        && uploadSucceedIcon.getVisibility() == VISIBLE) {
                    setSelected(R.id.tv_commit, true);

                } else {
                    setSelected(R.id.tv_commit, false);
                }
            }
        } else if (requestCode == 24) {
            List<LocalMedia> list = PictureSelectUtil.getSelectResult(data);
            for (LocalMedia media : list) {
                ImageUtil.releaseBitmap(avatarBitmap);
                avatarBitmap = ImageUtil.getRightBitmap(media.getPath());
                avatarImage.setImageBitmap(avatarBitmap);

                avatarImagePath = media.getPath();

                setVisibility(R.id.iv_upload_succeed, VISIBLE);

                String name = nameEdit.getText().toString().trim();
                String idCard = idCardEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(idCard)
                        && holdUploadSucceedIcon.getVisibility() == VISIBLE
                        && uploadSucceedIcon.getVisibility() == VISIBLE) {
                    setSelected(R.id.tv_commit, true);

                } else {
                    setSelected(R.id.tv_commit, false);
                }
            }
        }
    }

    @Override
    public void onDestroy() {

        // The isRecycled check skips bitmaps that were already released.
        if (null != holdBitmap && !holdBitmap.isRecycled()) {
            ImageUtil.releaseBitmap(holdBitmap);
        }
        if (null != avatarBitmap && !avatarBitmap.isRecycled()) {
            ImageUtil.releaseBitmap(avatarBitmap);
        }

        // The base teardown runs only after both bitmaps are released.
        super.onDestroy();
    }

    {
        // callback instance that is created but never kept
        new DialogCallback() {
            @Override
            public void confirm(Dialog dialog) {
                presenter.getAppController().openUrl("");
            }
        };
    }

    @Override
    public void onUploadIdCard(UploadIdCard uploadIdCard) {

        // An error code of -1 shows only a toast. Any other code opens a popup that shows the same
        // reason text.
        if (uploadIdCard.getError_code() == -1) {
            showToast(uploadIdCard.getError_reason());
        } else {
            // The popup has no close button, an empty icon and a single "确定" button with a
            // background style, whose client URL is an in-app route.
            TipPopup tipPopup = new TipPopup();
            tipPopup.setContent(uploadIdCard.getError_reason());
            tipPopup.setShow_close(false);
            tipPopup.setIcon("");
            ArrayList<Button> list = new ArrayList<>();
            Button button = new Button();
            button.setClient_url("app://main/home");
            button.setStyle("background");
            button.setContent("确定");
            list.add(button);
            tipPopup.setButtons(list);

            TipPopupDialog popupDialog = new TipPopupDialog(getContext(), tipPopup);
            popupDialog.show();
        }

    }

}
