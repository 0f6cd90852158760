/*
 * Uploads an audio file on a worker thread through the payment API's uploadFile, then records the
 * returned path with the user API. The path is either added as a new audio (uploadAudioToOss then
 * addAudio) or applied to an existing id (uploadAndUpdateAudio then updateAudio). Progress is
 * shown on the calling thread before the worker starts, and an empty upload path ends the flow
 * with showUploadFailed instead of a server call. Replies arrive through RequestDataCallback,
 * whose handlers reach the view through viewOf.
 */
package app.audio;

import android.text.TextUtils;

import app.api.AppApi;
import app.api.UserApi;

import app.presenter2.DataPresenter;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.UserAudios;
import com.app.util.MLog;
import com.pelsaro.editinfo.R;

import app.view2.BaseView;

public class AudioUploadPresenter extends DataPresenter {

    /**
     * Receives the progress, finish, error and toast calls; getView hands the same object to the
     * base presenter.
     */
    public AudioUploadView view;
    public UserApi service;

    public AudioUploadPresenter(AudioUploadView view) {
        this.view = view;
        if (this.service == null) {
            this.service = AppApi.getUserApi();
        }
    }

    //上传音频到oss
    public void uploadAudioToOss(String filePath, long secondTime) {
        view.showProgress(R.string.loading, false, true);
        // uploadFile returns the path directly, so the upload runs on a new thread, and addAudio
        // is issued from that thread too.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String path = AppApi.getPaymentApi().uploadFile(filePath, "user");
                if(TextUtils.isEmpty(path)){
                    MLog.i("dev","阿里云上传失败");
                    showUploadFailed();
                    return;
                }
                // Integer division truncates, so a secondTime of 15800 gives 15.
                long audioTime = secondTime / 1000;
                addAudio("audio/normal", "", path, audioTime);
            }
        }).start();
    }

    //上传音频到oss
    public void uploadAndUpdateAudio(int id, String filePath, long secondTime) {
        view.showProgress(R.string.loading, false, true);
        new Thread(new Runnable() {
            @Override
            public void run() {
                String path = AppApi.getPaymentApi().uploadFile(filePath, "user");
                if(TextUtils.isEmpty(path)){
                    MLog.i("dev","阿里云上传失败");
                    showUploadFailed();
                    return;
                }
                long audioTime = secondTime / 1000;
                updateAudio(id, "audio/normal", "", path, audioTime);
            }
        }).start();
    }

    public void addAudio(String audioType, String order, String audio, long audioTime) {
        // The long duration is narrowed to int by intValue before it reaches the API.
        Long time = new Long(audioTime);
        this.service.fetchUserAudios(audioType, "", audio, time.intValue(), new RequestDataCallback<UserAudios>() {
            @Override
            public void dataCallback(UserAudios audio) {
                // requestDataFinish and the error branch run only for replies that
                // checkCallbackData accepts.
                if (AudioUploadPresenter.this.checkCallbackData(audio, false)) {
                    viewOf(AudioUploadPresenter.this).requestDataFinish();
                    if (audio.getError() == 0) {
                        viewOf(AudioUploadPresenter.this).onError(audio.getError_reason());
                    }
                }
            }
        });
    }
    //更新语音数据
    public void updateAudio(int id, String audioType, String order, String audio, long audioTime) {
        Long time = new Long(audioTime);

        this.service.fetchUserAudiosBy(id, audioType, "", audio, time.intValue(), new RequestDataCallback<UserAudios>() {
            @Override
            public void dataCallback(UserAudios audio) {
                if (AudioUploadPresenter.this.checkCallbackData(audio, false)) {
                    viewOf(AudioUploadPresenter.this).requestDataFinish();
                    if (audio.getError() == 0) {
                        viewOf(AudioUploadPresenter.this).onError(audio.getError_reason());
                    }
                    // Unlike addAudio, the update path shows the reply's error reason as a toast
                    // whatever the error code.
                    viewOf(AudioUploadPresenter.this).showToast(audio.getError_reason());
                }
            }
        });
    }

    /**
     * Static accessor the anonymous callbacks use to reach the presenter's view.
     */
    public static AudioUploadView viewOf(AudioUploadPresenter presenter) {
        return presenter.view;
    }

    @Override
    public BaseView getView() {
        return this.view;
    }

}
