package cover;

import android.text.TextUtils;

import app.api.AppApi;
import app.api.UserApi;
import app.presenter2.DataPresenter;
import app.view2.BaseView;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.bean.CoverVideo;
import com.app.model.protocol.bean.User;
import com.app.util.MLog;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelsaro.editinfo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the video picked for the cover, uploads it and saves it as the user's cover video, or
 * deletes the saved one.
 */
public class CoverVideoPresenter extends DataPresenter {

    public CoverVideoView view;
    public UserApi userApi;
    /**
     * The picked media. The live list is returned, so the picker can fill it in place. Only the
     * first item is ever submitted.
     */
    public List<LocalMedia> mediaList = new ArrayList<>();

    public CoverVideoPresenter(CoverVideoView view) {
        this.view = view;
        userApi = AppApi.getUserApi();
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public User getUser() {
        return getCurrentUser();
    }

    public List<LocalMedia> getMediaList() {
        return mediaList;
    }

    /**
     * Returns null when nothing has been picked at that index.
     */
    public LocalMedia getMedia(int index) {
        if (index >= 0 && index < mediaList.size()) {
            return mediaList.get(index);
        }
        return null;
    }

    /**
     * The upload blocks, so it runs on a new thread; the video is then saved with its length in
     * whole seconds.
     */
    public void submit() {
        // Nothing is uploaded and no progress is shown when nothing was picked.
        final LocalMedia media = getMedia(0);
        if (media == null) {
            return;
        }
        view.showProgress(R.string.loading, false, true);
        // The view's failure callbacks below run on this worker thread, not the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String url = AppApi.getPaymentApi().uploadFile(media.getPath(), "user");
                if (TextUtils.isEmpty(url)) {
                    MLog.i("cover", "阿里云上传失败");
                    view.hideProgress();
                    view.onPublishFailed();
                    return;
                }
                // The duration is taken as milliseconds and cut down to whole seconds, so 15900 ms
                // is sent as "15".
                saveVideo(url, media.getDuration() / 1000 + "");
            }
        }).start();
    }

    public final void saveVideo(String url, String duration) {
        userApi.fetchCoverVideo(url, duration, new RequestDataCallback<CoverVideo>() {
            @Override
            public void dataCallback(CoverVideo coverVideo) {
                // The progress ends for any reply, before it is checked.
                view.requestDataFinish();
                if (checkCallbackData(coverVideo, true)) {
                    if (coverVideo.isErrorNone()) {
                        view.onSubmitSuccess(coverVideo);
                    } else {
                        view.showToast(coverVideo.getError_reason());
                    }
                }
            }
        });
    }

    /**
     * A deleted video leaves the user with no cover; the view resets its copy of the user from
     * the reply.
     */
    public void deleteVideo() {
        view.showProgress();
        userApi.requestBase(new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol p) {
                view.requestDataFinish();
                if (checkCallbackData(p, true)) {
                    if (p.isErrorNone()) {
                        // The picks are dropped only when the server confirms the delete.
                        mediaList.clear();
                        view.onSubmitError(p);
                    } else {
                        view.showToast(p.getError_reason());
                    }
                }
            }
        });
    }
}
