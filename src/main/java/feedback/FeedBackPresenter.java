/*
 * Holds the feedback form's state, the chosen type and the picked images, and submits it.
 * uploadImages is the entry point. With images, it uploads each file in turn on a new thread,
 * joins the returned addresses, then calls uploadFeedback. Without images, it calls uploadFeedback
 * at once with an empty string. uploadFeedback posts the type, text and image string; its callback
 * ends the progress, shows the server's message and reports success to the view.
 */
package feedback;

import android.text.TextUtils;

import app.api.AppApi;
import app.api.PaymentApi;
import app.presenter2.DataPresenter;
import app.view2.BaseView;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.bean.FeedBackType;
import com.app.util.MLog;
import com.pelsaro.feedback.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class FeedBackPresenter extends DataPresenter {
    public FeedBackView view;
    public List<LocalMedia> mediaList;
    public List<FeedBackType> types;
    public PaymentApi dataManager;
    public FeedBackType selectedType;
    /**
     * The image adapter reads this to cap how many cells it shows.
     */
    public int maxImages = 4;

    public FeedBackPresenter(FeedBackView view) {
        this.view = view;
        types = new ArrayList<>();
        mediaList = new ArrayList<>();
        dataManager = AppApi.getPaymentApi();
    }

    public void setSelectedType(FeedBackType selectedType) {
        this.selectedType = selectedType;
    }

    public int getMaxImages() {
        return maxImages;
    }

    public void removeMedia(int posotion) {
        // Later items shift down one place, so adapter positions stay aligned with this list.
        mediaList.remove(posotion);
        view.notifyDataChanged();
    }

    @Override
    public BaseView getView() {
        return view;
    }

    /**
     * 上传数据
     */
    public void uploadFeedback(String content, String images) {
        // selectedType must be set before this call, since its type is read here.
        dataManager.postPayment(selectedType.getType(),
                content, images,
                new RequestDataCallback<BaseProtocol>() {
                    @Override
                    public void dataCallback(BaseProtocol obj) {
                        view.requestDataFinish();
                        // The server's error_reason is shown whenever the check passes, and
                        // onSubmitSuccess follows only when error is 0.
                        if (checkCallbackData(obj, false)) {
                            view.showToast(obj.getError_reason());
                            if (obj.getError() == 0) {
                                view.onSubmitSuccess(obj);
                            }
                        }
                    }
                });
    }

    public List<LocalMedia> getMediaList() {
        return mediaList;
    }

    /**
     * 开启一个线程依次上传多张图片，并将图片地址转成字符串用于上传
     */
    public void uploadImages(final String content){
        view.showProgress(R.string.loading,false,true);
        if(mediaList.size() >0){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    String images = "";
                    // Uploads run one after another, and the loop re-reads mediaList.size() on
                    // each pass.
                    for(int i = 0 ; i < mediaList.size() ; i++){
                        LocalMedia media = getMediaAt(i);
                        String image = AppApi.getPaymentApi().uploadFile(media.getPath(), "advises");//上传图片
                        if(TextUtils.isEmpty(image)){
                            MLog.i("jdoe","阿里云上传失败");
                        }else{
                            MLog.i("jdoe","宽度:" + media.getWidth() + " 高度:" + media.getHeight());
                            // Each address is followed by a comma, so two successes give "x,y,"
                            // with a trailing comma.
                            images += image + ",";//拼接图片
                        }
                    }

                    //如果图片上传失败，则直接返回
                    if(TextUtils.isEmpty(images)){
                        view.hideProgress();
                        view.showToast(R.string.upload_fail);
                        return;
                    }

                    //图片上传完了，就开始上传数据
                    uploadFeedback(content,images);

                }
            }).start();
        }else{
            // Without images, no thread starts and the post begins on the caller's thread.
            uploadFeedback(content,"");
        }
    }

    public List<FeedBackType> getTypes() {
        return types;
    }

    /**
     * Alias for getTypes; getSelectedImages likewise returns the same mediaList.
     */
    public List<FeedBackType> getFeedBackTypes() {
        return getTypes();
    }

    public List<LocalMedia> getSelectedImages() {
        return getMediaList();
    }

    public FeedBackType getSelectedType(){
        return selectedType;
    }

    public LocalMedia getMediaAt(int position) {
        return mediaList.get(position);
    }

    public void previewImage(int position) {
        view.showPreview(position);
    }

    public FeedBackType getTypeAt(int position) {
        return types.get(position);
    }
}
