/*
 * Drives the real-person verification screen. uploadAndAuth shows progress and uploads the photo
 * on a CPU pool thread. If the upload returns a URL, it is submitted through submitRealPersonAuth;
 * if not, progress is hidden on the main executor. Each server reply hides progress, shows its
 * error_reason toast and, on success, copies the status fields into the current user. A "close"
 * event finishes the view.
 */
package app.realauth;

import android.os.Handler;
import android.text.TextUtils;

import app.api.UserApi;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.RealPersonAuth;
import com.app.util.MLog;
import com.pelsaro.realnameauth.R;

import app.api.AppApi;
import app.presenter2.DataPresenter;
import app.view2.BaseView;
import app.callback.ItemListener;
import threading.ThreadManager;

/**
 * 真人认证Presenter
 */
public class AuthPresenter extends DataPresenter implements ItemListener {

    public AuthView view;
    public UserApi authService;
    /**
     * Starts empty and is only read and written through getResultUrl and setResultUrl; no request
     * here uses it.
     */
    public String resultUrl = "";

    public AuthPresenter(AuthView view) {
        this.view = view;
        this.authService = AppApi.getUserApi();
    }

    @Override
    public boolean accept(Object event) {
        // Always returns false, whatever the event.
        return false;
    }

    @Override
    public BaseView getView() {
        return view;
    }

    /**
     * Called from uploadAndAuth with type 1; any other type except 2 also hides progress at once.
     */
    public void submitRealPersonAuth(final String auth_url, final int type) {
        authService.fetchRealPersonAuth(auth_url, new RequestDataCallback<RealPersonAuth>() {
            @Override
            public void dataCallback(final RealPersonAuth response) {
                if (type == 2) {
                    // With type 2, hiding the progress is postponed by 2000 ms, and the result
                    // handling below runs without waiting for it.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            view.hideProgress();
                        }
                    }, 2000);
                } else {
                    view.hideProgress();
                }
                if (checkCallbackData(response, true)) {
                    // The toast is shown whenever the check passes, even on success, so
                    // error_reason doubles as the server's message.
                    getCache().showToast(response.getError_reason());
                    if (response.isSuccess()) {
                        getCurrentUser().setReal_person_status(response.getReal_person_status());
                        getCurrentUser().setReal_person_status_text(response.getReal_person_status_text());
                    }
                    // The URL that was submitted is written onto the response, so onAuthResult
                    // always receives the address of the uploaded file.
                    response.setReal_result_url(auth_url);
                    view.onAuthResult(response);
                }
            }
        });
    }

    /**
     * 执行提交上传
     */
    public void uploadAndAuth(final String file_path) {
        // Progress is shown before the background work, and both outcomes below take care of
        // hiding it.
        view.showProgress(R.string.loading, false, true);
        ThreadManager.getInstance().getCpuPool().execute(new Runnable() {
            @Override
            public void run() {
                // The upload blocks on the pool thread, and an empty or null URL is treated as a
                // failed upload.
                String fileOssUrl = AppApi.getPaymentApi().uploadFile(file_path, "user");
                MLog.d("authlog", "fileOssUrl:" + fileOssUrl);
                if (TextUtils.isEmpty(fileOssUrl)) {
                    // This code runs on the pool thread, so hiding progress is handed to the main
                    // executor.
                    ThreadManager.getInstance().getMainExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            view.hideProgress();
                        }
                    });
                    MLog.i("applog", "阿里云上传失败");
                    return;
                } else {
                    submitRealPersonAuth(fileOssUrl, 1);
                }
            }
        });
    }

    /**
     * 查询当前实名认证状态,执行回调返回
     */
    public void queryAuthStatus() {
        // Progress is hidden and saveRecord is called on every reply; the user's status is updated
        // only when the check passes and the reply reports success.
        authService.fetchRealPersonStatus(new RequestDataCallback<RealPersonAuth>() {
            @Override
            public void dataCallback(RealPersonAuth response) {
                view.hideProgress();
                // The null check is needed here because this toast runs before checkCallbackData
                // has looked at the response.
                if(response!=null && response.getError()!=0){
                    getCache().showToast(response.getError_reason());
                }
                saveRecord(AuthPresenter.this);
                if (checkCallbackData(response, true) && response.isSuccess()) {
                    getCurrentUser().setReal_person_status(response.getReal_person_status());
                    getCurrentUser().setReal_person_status_text(response.getReal_person_status_text());
                }
            }
        });
    }

    public void setResultUrl(String resultUrl) {
        this.resultUrl = resultUrl;
    }

    @Override
    public void consume(Object event) {
        // The event is cast to String, so a non-String event throws ClassCastException; only
        // "close" finishes the view.
        if (TextUtils.equals((String) event, "close")) {
            view.finish();
        }
    }

    public String getResultUrl() {
        return resultUrl;
    }

}
