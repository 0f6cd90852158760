/*
 * Keeps the user's reply photos for UploadAdapter and talks to the server to list, upload and
 * delete them. loadReplyImages fills photos and the maximum count. uploadSelectedPhotos sends each
 * selected photo to file storage on a worker thread, then submits each stored path as an image
 * message. deletePhoto removes a selected photo locally, and any other photo through a server
 * call. Results reach the UploadView.
 */
package upload;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import app.api.AppApi;
import app.api.UserApi;
import app.presenter2.DataPresenter;
import app.view2.BaseView;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.AccosstingP;
import com.app.model.protocol.bean.Photo;
import com.app.model.protocol.bean.ReplyImageListP;
import com.app.util.MLog;
import com.pelsaro.newssteward.R;

import java.util.ArrayList;
import java.util.List;
import threading.ThreadManager;

public class UploadPresenter extends DataPresenter {
    // 定义获取获取图片成功
    public static final int LOAD_USER_IMAGE_SUCCESS = 1;
    public UploadView view;
    public UserApi apiService;
    /**
     * Shared by the adapter, the upload thread and the network callbacks.
     */
    public List<Photo> photos;

    /**
     * Starts as an empty response and is replaced by each successful load; it supplies the photo
     * limit.
     */
    public ReplyImageListP replyImageList;

    public UploadPresenter(UploadView view) {
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case LOAD_USER_IMAGE_SUCCESS:
                        // 成功后关闭进度条
                        view.showToast(R.string.upload_success);
                        view.requestDataFinish();
                        view.setEmpty(photos.isEmpty());
                        break;
                }
            }
        };
        this.view = view;
        replyImageList = new ReplyImageListP();
        photos = new ArrayList<>();
        this.apiService = AppApi.getUserApi();
    }

    public void loadReplyImages() {
        view.showProgress();
        apiService.fetchReplyImages(new RequestDataCallback<ReplyImageListP>(false, true) {
            @Override
            public void dataCallback(final ReplyImageListP list) {
                view.requestDataFinish();
                if (checkCallbackData(list, true)) {
                    if (list.getError() == 0) {

                        replyImageList = list;

                        // 显示列表
                        if (null != list.getReply_messages()) {
                            // Photos are appended without clearing, so each successful call adds
                            // that response's photos after any already held.
                            photos.addAll(list.getReply_messages());
                        }
                        view.setEmpty(photos.isEmpty());
                    } else {
                        view.showToast(list.getError_reason());
                    }

                }
            }
        });
    }


    public List<Photo> getPhotos() {
        return photos;
    }

    public Photo getPhoto(int index) {
        return photos.get(index);
    }

    public List<Photo> getSelectedPhotos() {
        // Keeps list order and includes only photos whose selected flag is set.
        List selectPhotoList = new ArrayList<Photo>();
        Photo selectPhoto;
        for (int i = 0; i < getPhotos().size(); i++) {
            selectPhoto = getPhoto(i);
            if (selectPhoto.isSelected()) {
                selectPhotoList.add(selectPhoto);
            }
        }
        return selectPhotoList;
    }

    /**
     * 执行上传操作
     */
    public void uploadSelectedPhotos() {

        view.showProgress(R.string.loading, false, true);

        // Runs on a new thread because uploadFile returns the remote path directly.
        new Thread(new Runnable() {

            @Override
            public void run() {

                List<Photo> selectedList = getSelectedPhotos();

                MLog.i("marlo", "selectImage.size:" + selectedList.size());

                boolean submitted = false;

                for (int i = 0; i < selectedList.size(); i++) {

                    Photo selectedImage = selectedList.get(i);

                    String remoteImgPath = AppApi.getPaymentApi().uploadFile(selectedImage.getContent(), "photo");

                    // An empty path counts as a failed upload; each photo that succeeds is
                    // submitted on its own.
                    if (TextUtils.isEmpty(remoteImgPath)) {

                        MLog.i("marlo", "阿里云上传失败");
                    } else {

                        submitted = true;
                        submitImage(remoteImgPath);
                    }
                }

                // Only when no photo was submitted is the failure posted to the main executor,
                // where it closes the progress and shows a toast. Otherwise, completion comes
                // through sendMessage.
                if (!submitted) {
                    ThreadManager.getInstance().getMainExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            view.requestDataFinish();
                            view.showToast("上传失败");
                        }
                    });
                }

            }
        }).start();
    }


    /**
     * 提交图片
     */
    public void sendMessage(String type, String message, String filePath, long videoLength) {
        // There is one request per image, so with several successful uploads finishUpload can run
        // once for each one that returns error 0.
        apiService.fetchRalvavelWith(type, message, filePath, 0, new RequestDataCallback<AccosstingP>() {
            @Override
            public void dataCallback(final AccosstingP p) {
                if (checkCallbackData(p, false)) {
                    if (p.getError() == 0) {
                        view.finishUpload();
                    }
                }
            }
        });
    }


    /**
     * 上传照片
     */
    public final void submitImage(String url) {
        // Sent with type "image/normal" and a single-space message.
        sendMessage("image/normal", " ", url, 0);
    }


    public void onPhotoItemClick(int position) {
        // 预览图片
        view.showPreview(position);
    }

    public void deletePhoto(int position) {
        view.showProgress();

        // A selected photo is removed from the list without any server call.
        if (getPhoto(position).isSelected()) {

            view.requestDataFinish();

            photos.remove(position);

            view.setEmpty(photos.isEmpty());
            return;
        }

        // The id is stored as a string; a non-numeric id throws NumberFormatException here.
        int id = Integer.parseInt(getPhoto(position).getId());

        apiService.fetchRalvavelByIndex(id, new RequestDataCallback<AccosstingP>() {
            @Override
            public void dataCallback(final AccosstingP p) {
                view.requestDataFinish();
                if (checkCallbackData(p, true)) {
                    if (p.getError() == 0) {
                        // The guard is needed because the list may shrink while the request is in
                        // flight.
                        if (position < photos.size()) {
                            photos.remove(position);
                        }
                        view.setEmpty(photos.isEmpty());
                    } else {
                        view.showToast(p.getError_reason());
                    }
                }
            }
        });
    }


    public int getMaxPhotoNum() {
        // Gives 5 only when replyImageList is null; the constructor sets a response object, so
        // normally the value comes from getMax_num.
        return (replyImageList == null ? 5 : replyImageList.getMax_num());
    }

    @Override
    public BaseView getView() {
        return view;
    }
}
