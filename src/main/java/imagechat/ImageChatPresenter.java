/*
 * Sets the picture of one quick reply. uploadImages takes the first picked media and uploads its
 * file through the payment API's uploadFile; a returned url goes to saveImage, which sends
 * updateProfile with content as the key and "image" as the type. Progress is shown before the
 * upload and hidden on upload failure or when the save responds. content must be set through
 * setContent before uploading, because saveImage passes it on as is.
 */
package imagechat;

import android.text.TextUtils;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.Respond;
import com.app.model.protocol.bean.User;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import app.api.AppApi;
import app.api.UserApi;
import app.presenter2.DataPresenter;
import app.view2.BaseView;
import callback.WeexCallback;
import app.json.WeexResult;

/**
 * Uploads the picture chosen for one quick reply (content is the reply's 1-based index) and saves
 * it as the reply's content.
 */
public class ImageChatPresenter extends DataPresenter {

    public ImageChatView view;
    public UserApi model;
    /**
     * The reply index that saveImage passes as the first argument of updateProfile.
     */
    public String content;
    public Respond respond;

    public ImageChatPresenter(ImageChatView view) {
        this.view = view;
        model = AppApi.getUserApi();
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Respond getRespond() {
        return respond;
    }

    public void setRespond(Respond respond) {
        this.respond = respond;
    }

    /**
     * Uploads the first picture picked (compressed copy when there is one) and saves its url.
     */
    public void uploadImages(List<LocalMedia> medias) {
        if (medias == null || medias.isEmpty()) {
            return;
        }
        LocalMedia media = medias.get(0);
        // The compressed path is used only when the media is flagged compressed and that path is
        // non-empty; otherwise the original path is used.
        String path = media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath()) ? media.getCompressPath() : media.getPath();
        // With no usable path the method returns before showing progress, so there is nothing to
        // hide.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        view.showProgress();
        AppApi.getPaymentApi().uploadFile(path, "user", new WeexCallback() {
            @Override
            public void weexCallback(String url, WeexResult result) {
                // An empty url counts as a failed upload: progress is hidden, a failure message is
                // shown, and nothing is saved.
                if (TextUtils.isEmpty(url)) {
                    view.hideProgress();
                    view.requestDataFail("上传失败");
                    return;
                }
                saveImage(url);
            }
        }, null);
    }

    public final void saveImage(String url) {
        model.updateProfile(content, "image", url, "", "", new RequestDataCallback<User>() {
            @Override
            public void dataCallback(User user) {
                // Progress ends on every save response, before the response is checked.
                view.hideProgress();
                // Only a response that passes the base class check is read; its error flag then
                // decides between success and showing the server's error reason as a toast.
                if (checkCallbackData(user, true)) {
                    if (user.isErrorNone()) {
                        view.onSubmitSuccess();
                    } else {
                        view.showToast(user.getError_reason());
                    }
                }
            }
        });
    }
}
