/*
 * Shows and edits one image-type reply entry from the current user's respond_message list, picked
 * by the widget's 1-based string parameter. onAfterCreate reads that entry, hands it to the
 * ImageChatPresenter and chooses between two layouts: an edit layout with an upload button, or a
 * complete layout showing the stored image. Picked images come back through onActivityResult and
 * go to presenter.uploadImages, and onSubmitSuccess toasts and closes. The presenter is set in
 * getPresenter and the callback by setCallBack, and onAfterCreate uses both without null checks.
 */
package com.pelsaro.respond_chat.image_chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.braletia.shape.AnsenRelativeLayout;
import com.braletia.shape.AnsenTextView;
import com.app.activity.BaseWidget;
import com.app.model.protocol.bean.Respond;
import com.app.util.PictureSelectUtil;
import com.pelsaro.editinfo.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import imagechat.ImageChatPresenter;
import imagechat.ImageChatView;
import app.ui2.SafeClickListener;
import app.presenter2.BasePresenter;
import respondchat.ChatCallback;

public class ImageChatWidget extends BaseWidget implements ImageChatView {
    public RelativeLayout editLayout;
    public ImageChatPresenter presenter;
    public AnsenRelativeLayout completeLayout;
    public ChatCallback callback;
    public AnsenTextView uploadButton;

    public SafeClickListener uploadClick = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            // The upload button's selected state works as a lock. onAfterCreate selects it in the
            // complete layout and clears it in the edit layout, so a selected button shows the
            // under-review toast instead of opening the picker.
            if (uploadButton.isSelected())
                showToast("正在审核中");
            else
                openImagePicker();
        }
    };

    public ImageChatWidget(Context context) {
        super(context);
    }

    public ImageChatWidget(Context context, AttributeSet set) {
        super(context, set);
    }

    public ImageChatWidget(Context context, AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);
    }

    public final void openImagePicker() {
        PictureSelectUtil.selectImage(1, true, false, true, 188);
    }

    @Override
    public void addViewAction() {
        super.addViewAction();
        setViewOnClick(R.id.tv_upload, uploadClick);
    }

    @Override
    public BasePresenter getPresenter() {
        if (null == presenter) {
            presenter = new ImageChatPresenter(this);
        }
        return presenter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 188 and 909 are the image picker's request codes
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            List<LocalMedia> selectListPic = PictureSelectUtil.getSelectResult(data);
            // Both request codes pass the picker's result list to the presenter in the same way.
            // Any other code, or a result that is not OK, is ignored.
            presenter.uploadImages(selectListPic);
        } else if (resultCode == Activity.RESULT_OK && requestCode == 909) {
            List<LocalMedia> selectListPic = PictureSelectUtil.getSelectResult(data);
            presenter.uploadImages(selectListPic);
        }
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        String param = getParamStr();
        presenter.setContent(param);
        // The parameter is a 1-based position: "3" reads the entry at index 2. A non-numeric
        // parameter makes parseInt throw.
        Respond respond = presenter.getCurrentUser().getRespond_message().get(Integer.parseInt(param) - 1);
        presenter.setRespond(respond);
        if (null != respond) {
            callback.setContentText(respond.getContent());
            // Status 0, or an entry that reupload marked for a fresh upload, opens the edit
            // layout. The button is left unselected there, so a click opens the picker.
            if (respond.getStatus() == 0 || respond.isResultUpload()) {
                editLayout.setVisibility(View.VISIBLE);
                completeLayout.setVisibility(View.GONE);
                setSelected(R.id.tv_upload, false);
            } else {
                editLayout.setVisibility(View.GONE);
                completeLayout.setVisibility(View.VISIBLE);
                displayImageWithCacheable(R.id.iv_img_chat, respond.getDetail().getContent(), -1);
                // status 1: under review
                setVisibility(R.id.tv_audit, respond.getStatus() == 1 ? View.VISIBLE : View.GONE);
                setSelected(R.id.tv_upload, true);
                // In the complete layout the upload button stays selected and is visible only
                // while status is 1, where a click only shows the review toast.
                setVisibility(R.id.tv_upload, 
                        respond.getStatus() == 1 ? View.VISIBLE : View.GONE);
                callback.setRightText("重新上传");
            }
        }
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_image_chat);
        editLayout = findViewById(R.id.rl_edit);
        completeLayout = findViewById(R.id.rl_complete);
        uploadButton = findViewById(R.id.tv_upload);
    }

    /**
     * Refuses while status is 1. Fixed-type entries switch back to the edit layout in place. Other
     * entries are marked resultUpload and handed to the transfer chat with the same parameter, and
     * this widget closes.
     */
    public void reupload() {
        if (presenter.getRespond().getStatus() == 1) {
            showToast("该条常用回复语正在审核中，暂时无法重新上传");
            return;
        }
        if (presenter.getRespond().isFixed_type()) {
            editLayout.setVisibility(View.VISIBLE);
            completeLayout.setVisibility(View.GONE);
            setSelected(R.id.tv_upload, false);
            setVisibility(R.id.tv_upload, View.VISIBLE);
            if (null != callback)
                callback.setRightText("");
        } else {
            // Marking resultUpload makes a later onAfterCreate open the edit layout whatever the
            // status, since that flag alone is enough to choose it.
            presenter.getCurrentUser().getRespond_message().get(Integer.parseInt(presenter.getContent()) - 1).setResultUpload(true);
            presenter.getRouter().openTransferChat(presenter.getContent());
            finish();
        }
    }

    public void setCallBack(ChatCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSubmitSuccess() {
        presenter.getRouter().showToast("提交成功! 正在审核中");
        finish();
    }
}
