/*
 * Composes and publishes a post made of text plus pictures or one video. The selected media list
 * lives in the presenter: MediaGridAdapter reads it, and picker results from onActivityResult are
 * appended to it. onAfterCreate makes sure the presenter exists and loads the configuration that
 * selectVideo depends on. submitDynamic requires at least one media item and passes the trimmed
 * text to presenter.publish. Success shows a toast and closes the screen; an upload failure shows
 * a network toast after a 200 ms delay.
 */
package com.pelsaro.createdynamic;

import app.dialog2.CategoryDialog;
import app.permission.PermissionCallback;
import app.permission.PermissionHelper;
import app.permission.PermissionRequest;
import app.presenter2.BasePresenter;
import app.videocall2.CallDialogManager;

import util.ClickGuard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.activity.BaseWidget;
import com.app.model.protocol.bean.Dynamic;
import com.app.util.PictureSelectUtil;
import com.pelsaro.dynamiclist.R;
import com.luck.picture.lib.PictureVideoPlayActivity;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import publish.CreateDynamicPresenter;
import publish.CreateDynamicView;
import publish.MediaGridAdapter;

import app.model.item.CategoryItem;

public class CreateDynamicWidget extends BaseWidget implements CreateDynamicView {

    public EditText contentEdit;
    public TextView lengthText;
    public RecyclerView recyclerView;
    public CreateDynamicPresenter presenter;
    public MediaGridAdapter adapter;

    public CreateDynamicWidget(Context context) {
        super(context);
    }

    public CreateDynamicWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CreateDynamicWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void addViewAction() {
        contentEdit.addTextChangedListener(textWatcher);
    }

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new CreateDynamicPresenter(this);
        }
        return presenter;
    }

    public TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Counts the trimmed text rather than the raw input, so "  hi " shows "2/100字". Empty
            // or whitespace-only text skips the update, leaving the previous count on screen.
            String content = contentEdit.getText().toString().trim();

            if (!TextUtils.isEmpty(content) && null != lengthText) {
                lengthText.setText(String.format("%d/100字", content.length()));
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }


        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void onConfigLoaded() {

    }

    @Override
    public void onUploadFailed() {
        postDelayed(() -> showNetworkError(), 200);
    }

    @Override
    public void setEmpty(boolean reached) {
        // The reached flag is not used; the grid is simply redrawn. The null check covers calls
        // made before initRecyclerView has built the adapter.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void showNetworkError() {
        showToast("呀！网络不稳定，发布失败了呢！稍后再试试吧～");
    }

    @Override
    public void onPublished(Dynamic dynamic) {
        presenter.getAppController().showToast("动态发布成功！");
        finish();
    }

    @Override
    public void onItemRemoved(int index) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Every branch appends to the presenter's list. Code 14 also caps images at 1, so
        // pickImages then computes 1 minus the current count, and with one item selected it opens
        // nothing. Code 909 keeps only the first result and returns before the grid refresh when
        // the result is empty.
        switch (requestCode) {
            case 14:
                for (LocalMedia media : PictureSelectUtil.getSelectResult(data)) {
                    presenter.getSelectedMedia().add(media);
                }
                presenter.setMaxImageCount(1);
                break;
            case 15:
                for (LocalMedia media : PictureSelectUtil.getSelectResult(data)) {
                    presenter.getSelectedMedia().add(media);
                }
                break;
            case 909:
                List<LocalMedia> mediaList = PictureSelectUtil.getSelectResult(data);
                if (mediaList == null || mediaList.size() <= 0) {
                    return;
                }
                LocalMedia media = mediaList.get(0);
                presenter.getSelectedMedia().add(media);
                break;
        }
        // Reached for any successful request code except the early 909 return, so the grid always
        // reflects the list afterwards.
        setEmpty(presenter.getSelectedMedia().isEmpty());
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        initPresenter();
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_create_dynamic);
        contentEdit = (EditText) findViewById(R.id.et_content);
        lengthText = (TextView) findViewById(R.id.tv_word_length);
        initRecyclerView();
    }

    public final void initRecyclerView() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));
        adapter = new MediaGridAdapter(presenter);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onPreviewItem(int position) {
        // A position equal to the list size is the slot after the last selected item, which opens
        // the picker dialog instead of a preview.
        if (position == presenter.getSelectedMedia().size()) {
            CategoryDialog dialog = new CategoryDialog(getContext(), buildPickOptions());
            dialog.setCallback(pickerListener);
            dialog.show();
        } else {
            LocalMedia media = presenter.getMedia(position);
            if (media == null) {
                return;
            }
            // Only the exact MIME type "video/mp4" goes to the video player; every other type goes
            // to the image preview with the full list.
            if (TextUtils.equals(media.getMimeType(), "video/mp4")) {
                //视频
                Intent videoIntent = new Intent(getActivity(), PictureVideoPlayActivity.class);
                videoIntent.putExtra("videoPath", media.getPath());
                videoIntent.putExtra("isExternalPreviewVideo", true);
                getActivity().startActivity(videoIntent);
            } else {
                PictureSelectUtil.preview(position, presenter.getSelectedMedia());
            }
        }
    }


    /**
     * The which index follows the order built in buildPickOptions. Index 2 is the video entry only
     * when no video is selected. With a video already selected, index 2 is the cancel entry, and
     * it hits the hasVideo toast.
     */
    public CategoryDialog.SelectListener pickerListener = new CategoryDialog.SelectListener() {
        @Override
        public void onSelect(int which, CategoryItem item) {
            if (which == 0) {
                // A call in progress shows its own toast and blocks the camera.
                if (CallDialogManager.getInstance().toastIfCallBusy()) {
                    return;
                }
                // The camera opens only after permission is granted; both denial callbacks do
                // nothing.
                PermissionHelper.getInstance().requestCameraPermission(new PermissionCallback() {
                    @Override
                    public void onPermissionsGranted(int requestCode) {
                        launchCamera();
                    }

                    @Override
                    public void onForceDenied(int requestCode) {
                    }

                    @Override
                    public void onPermissionsDenied(int requestCode, List<PermissionRequest> perms) {
                    }
                }, true);
            } else if (which == 1) {
                pickImages();
            } else if (which == 2) {
                if (presenter.hasVideo()) {
                    showToast("视频和图片不能同时发布");
                    return;
                }
                selectVideo();
            }
        }
    };


    public final void pickImages() {
        // Asks only for the remaining room, for example a max of 3 with 1 selected requests 2. At
        // or above the max, no picker opens.
        int num = presenter.getMaxImageCount() - presenter.getSelectedMedia().size();
        if (num > 0) {
            PictureSelectUtil.selectImage(num,false,false);
        }
    }

    /**
     * Checks run in order: views built, fast-click guard, then at least one media item. Empty text
     * is still allowed to publish.
     */
    public void submitDynamic() {
        if (contentEdit == null) {
            return;
        }

        if(ClickGuard.isFastClick()) return;

        String content = contentEdit.getText().toString().trim();
        if (presenter.getSelectedMedia().size() == 0) {
            showToast("发动态需图片哦～");
            return;
        }
        presenter.publish(content);
    }

    public void launchCamera() {
        PictureSelectUtil.openCamera();
    }


    public final void selectVideo() {
        // Does nothing until the configuration has loaded, because the minimum duration comes from
        // it.
        if (presenter == null || presenter.getConfiguration() == null) {
            return;
        }
        PictureSelectUtil.selectVideo(1
                , false
                , presenter.getConfiguration().getMin_video_duration()
                , presenter.getMaxVideoDuration()
                , 30);
    }

    public List<CategoryItem> buildPickOptions() {
        List<CategoryItem> items = new ArrayList<>();
        items.add(new CategoryItem("拍照", R.color.black_color));
        items.add(new CategoryItem("照片", R.color.black_color));
        // The video option and its label are omitted once a video is selected. With a max of 15
        // the label reads "(小于15s)"; cancel is always last.
        if (!presenter.hasVideo()) {
            items.add(new CategoryItem("视频", R.color.black_color, "(小于" + presenter.getMaxVideoDuration() + "s)"));
        }
        items.add(new CategoryItem("取消", R.color.other_color));
        return items;
    }

    public final void initPresenter() {
        // Creates the presenter if needed, then requests the configuration that the video picker
        // and duration labels read.
        if (presenter == null) {
            getPresenter();
        }
        presenter.loadConfiguration();
    }

}
