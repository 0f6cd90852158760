/*
 * Manages the user's cover video through CoverVideoPresenter: it shows the current video, picks a
 * new one, and previews, deletes and submits it. On creation the widget shows either the stored
 * video from the presenter's user, with a delete button only when its status is 1, or an add
 * button. Picking goes through a category dialog and the picture selector. onActivityResult adds
 * picked media to the presenter's media list, then switches the view to the selected video and
 * enables upload. Submit success and failure both write into the presenter's user object before
 * closing.
 */
package com.pelsaro.subinfo.covervideo;

import util.ClickGuard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.braletia.shape.AnsenImageView;
import com.braletia.shape.AnsenTextView;
import com.app.activity.BaseWidget;
import com.app.dialog.CoverVideoDialog;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.bean.CoverVideo;
import com.app.model.protocol.bean.User;
import com.app.util.PictureSelectUtil;
import com.pelsaro.editinfo.R;
import com.luck.picture.lib.PictureVideoPlayActivity;
import com.luck.picture.lib.entity.LocalMedia;

import cover.CoverVideoView;
import cover.CoverVideoPresenter;

import java.util.ArrayList;
import java.util.List;

import app.presenter2.BasePresenter;
import app.presenter2.ImageLoadPresenter;

import app.ui2.SafeClickListener;

import app.model.item.CategoryItem;

import app.dialog2.CategoryDialog;

/**
 * 封面视频
 */
public class CoverVideoWidget
        extends BaseWidget
        implements CoverVideoView {

    public CoverVideoPresenter presenter;

    public ImageView playView;
    public AnsenImageView coverImage;
    /**
     * Set in getPresenter; draws the cover image in onAfterCreate and showSelectedVideo.
     */
    public ImageLoadPresenter imageLoader;
    public ImageView addView;
    public ImageView deleteView;

    public CoverVideoWidget(Context context) {
        super(context);
    }

    public CoverVideoWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CoverVideoWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addViewAction() {
        super.addViewAction();
        addView.setOnClickListener(clickListener);
        deleteView.setOnClickListener(clickListener);
        playView.setOnClickListener(clickListener);
        setViewOnClick(R.id.tv_upload,clickListener);
    }


    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new CoverVideoPresenter(this);
        }

        // A new loader is built on every call and replaces the previous one; onAfterCreate depends
        // on it already existing.
        imageLoader = new ImageLoadPresenter(-1);

        return presenter;
    }



    @Override
    public void onSubmitSuccess(CoverVideo coverVideo) {
        // Copies the returned cover video fields onto the user held by the presenter, so later
        // reads of that user see the new video and its status.
        User user = presenter.getUser();
        user.setCover_video_image_url(coverVideo.getCover_video_image_url());
        user.setCover_video_url(coverVideo.getCover_video_url());
        user.setCover_video_status(coverVideo.getCover_video_status());
        user.setCover_video_status_text(coverVideo.getCover_video_status_text());
        finish();
    }

    @Override
    public void onSubmitError(BaseProtocol baseProtocol) {
        // On failure the user's cover fields are reset to empty URLs, status -1 and the "not
        // uploaded" text before the error reason is shown.
        User user = presenter.getUser();
        user.setCover_video_image_url("");
        user.setCover_video_url("");
        user.setCover_video_status(-1);
        user.setCover_video_status_text("未上传");
        presenter.getView().showToast(baseProtocol.getError_reason());
        finish();
    }

    @Override
    public void onPublishFailed() {
        int deta = 200;
        // The toast is posted to run 200 ms later instead of showing at once.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                showToast("呀！网络不稳定，发布失败了呢！稍后再试试吧～");
            }
        }, deta);
    }

    public SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            int id = v.getId();
            if (id == R.id.tv_add) {
                CategoryDialog dialog = new CategoryDialog(getContext(), buildDialogItems());
                dialog.setCallback(dialogListener);
                dialog.show();
            } else if (id == R.id.iv_play) {
                LocalMedia localMedia = presenter.getMedia(0);
                Intent intent = new Intent(getActivity(), PictureVideoPlayActivity.class);
                // A stored server URL takes priority over a locally picked file. The local path is
                // used only when the user has no cover URL, and an empty local path does nothing.
                if (!TextUtils.isEmpty(presenter.getUser().getCover_video_url())){
                    intent.putExtra("videoPath", presenter.getUser().getCover_video_url());
                    intent.putExtra("isExternalPreviewVideo", true);
                    getActivity().startActivity(intent);
                }else {
                    if (TextUtils.isEmpty(localMedia.getPath())){
                        return;
                    }
                    intent.putExtra("videoPath", localMedia.getPath());
                    intent.putExtra("isExternalPreviewVideo", true);
                    getActivity().startActivity(intent);
                }
            } else if (id == R.id.iv_delete) {
                //删除视频
                showDeleteDialog();
            } else if (id == R.id.tv_upload) {
                // The upload button counts as enabled only while it is selected, which
                // showSelectedVideo sets after a pick.
                AnsenTextView textView = (AnsenTextView) findViewById(R.id.tv_upload);
                //提交视频
                if (textView.isSelected()) {
                    submitVideo();
                }
            }
        }
    };

    public CategoryDialog.SelectListener dialogListener = new CategoryDialog.SelectListener() {
        @Override
        public void onSelect(int id, CategoryItem item) {
            // Only id 0, the video entry listed first in buildDialogItems, opens the picker; any
            // other id does nothing.
            if (id == 0) {
                pickVideo();
            } else {
                return;
            }
        }
    };

    /**
     * Switches the panel from add mode to a preview of the first picked media: the cover is drawn
     * from its path, play is shown, add and delete are hidden, and upload is enabled.
     */
    public void showSelectedVideo(boolean firstLoad) {
        LocalMedia localMedia = presenter.getMedia(0);
        imageLoader.loadGif(localMedia.getPath(), coverImage);
        addView.setVisibility(View.GONE);
        playView.setVisibility(View.VISIBLE);
        deleteView.setVisibility(GONE);
        setSelected(R.id.tv_upload, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results leave the panel and the media list unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // Only request code 14 adds media, and each selected item is appended, so earlier picks
        // stay ahead of new ones.
        if (requestCode == 14) {
            List<LocalMedia> result = PictureSelectUtil.getSelectResult(data);
            for (LocalMedia media : result) {
                presenter.getMediaList().add(media);
            }
        }
        showSelectedVideo(presenter.getMediaList().isEmpty());
    }

    @Override
    public void onAfterCreate(){
        super.onAfterCreate();
        String url = presenter.getUser().getCover_video_url();
        String imgUrl = presenter.getUser().getCover_video_image_url();
        int status = presenter.getUser().getCover_video_status();
        //如果已上传过封面视频
        if (!TextUtils.isEmpty(url)){
            imageLoader.loadImageCached(imgUrl, coverImage);
            addView.setVisibility(View.GONE);
            playView.setVisibility(View.VISIBLE);
            deleteView.setVisibility(View.GONE);
            // Delete is offered only for status 1; any other status, including -1 after a failed
            // submit, keeps it hidden.
            if (status == 1){
                deleteView.setVisibility(View.VISIBLE);
            }else {
                deleteView.setVisibility(View.GONE);
            }
        }else {
            // With no stored URL, only the add button is shown.
            addView.setVisibility(View.VISIBLE);
            playView.setVisibility(View.GONE);
            deleteView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_cover_video);
        AnsenTextView textView = (AnsenTextView) findViewById(R.id.cover_state);
        coverImage = (AnsenImageView) this.findViewById(R.id.iv_image);
        addView = (ImageView) this.findViewById(R.id.tv_add);
        playView = (ImageView) this.findViewById(R.id.iv_play);
        deleteView = (ImageView) this.findViewById(R.id.iv_delete);
    }

    //选择视频
    public final void pickVideo() {
        PictureSelectUtil.selectVideo(1, false, 5, 15, 30);
    }

    //获取dialog要选择的类型
    public List<CategoryItem> buildDialogItems() {
        // The video entry comes first and cancel second; dialogListener reacts only to id 0.
        List<CategoryItem> statusList = new ArrayList<>();
        statusList.add(new CategoryItem("视频", R.color.black_color,"(小于15s)"));
        statusList.add(new CategoryItem("取消", R.color.other_color));
        return statusList;
    }

    //删除视频
    public final void showDeleteDialog() {
        // Deletion runs only on confirm; cancelling leaves the video as it is.
        CoverVideoDialog dialog = new CoverVideoDialog(getActivity());
        dialog.setListener(new CoverVideoDialog.CoverVideoListener() {
            @Override
            public void onConfirm() {
                //确认删除
                presenter.deleteVideo();
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }

    //提交视频
    public void submitVideo() {
        // Rapid repeat taps are dropped before any other check, so one tap sends at most one
        // submit.
        if (ClickGuard.isFastDoubleClick()) {
            return;
        }

        // The check looks only at the presenter's media list, not at the user's stored URL, so a
        // user with a stored video but no new pick still gets this toast.
        if (presenter.getMediaList().size() == 0) {
            showToast("您还没有上传封面视频！");
            return;
        }
        presenter.submit();
    }


}
