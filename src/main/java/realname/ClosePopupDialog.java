/*
 * Presenter for real-name authentication that uploads the handheld photo and then the ID photo on
 * the CPU pool. It switches to the main executor, and only then submits the name, the ID number
 * and both file URLs to the user API. The view shows progress throughout and gets a toast if a
 * photo upload fails. If the view also implements RewardDialog, it is handed the server's answer.
 */
package realname;

import android.text.TextUtils;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.UploadIdCard;
import com.app.model.protocol.bean.User;
import com.pelsaro.realnameauth.R;

import app.api.AppApi;
import app.presenter2.DataPresenter;
import app.view2.BaseView;
import threading.ThreadManager;

/**
 * 实名认证Presenter：上传手持证件照和证件照后提交姓名、证件号，由服务器审核。
 */
public class ClosePopupDialog extends DataPresenter {

    public RealNameAuthenticationView view;

    public ClosePopupDialog(RealNameAuthenticationView view) {
        this.view = view;
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public User getUser() {
        return getCurrentUser();
    }

    /**
     * 先把两张照片传到存储，再提交证件信息；任一照片上传失败则不提交。
     */
    public void uploadIdCard(final String name, final String idCardNo, final String holdImagePath,
                             final String avatarImagePath) {
        // The progress stays up until a photo upload fails or the server's answer arrives.
        view.showProgress(R.string.loading, false, true);
        ThreadManager.getInstance().getCpuPool().execute(new Runnable() {
            @Override
            public void run() {
                // uploadFile returns the stored URL directly, so it runs on a pool thread; an
                // empty or null result is treated as a failed upload.
                final String holdUrl = AppApi.getPaymentApi().uploadFile(holdImagePath, "user");
                // The second photo is uploaded only if the first succeeded, which skips a network
                // call after a failure; avatarUrl is then null and the check below rejects it.
                final String avatarUrl = TextUtils.isEmpty(holdUrl) ? null
                        : AppApi.getPaymentApi().uploadFile(avatarImagePath, "user");
                // View and API calls are made back on the main executor, after both uploads have
                // finished.
                ThreadManager.getInstance().getMainExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        if (TextUtils.isEmpty(holdUrl) || TextUtils.isEmpty(avatarUrl)) {
                            view.hideProgress();
                            view.showToast(R.string.upload_fail);
                            return;
                        }
                        AppApi.getUserApi().uploadIdCard(name, idCardNo, holdUrl, avatarUrl,
                                new RequestDataCallback<UploadIdCard>() {
                                    @Override
                                    public void dataCallback(UploadIdCard obj) {
                                        view.hideProgress();
                                        // checkCallbackData decides whether the reply is usable.
                                        // Only a view that is a RewardDialog is told the result;
                                        // any other view just has its progress hidden.
                                        if (checkCallbackData(obj, true) && view instanceof RewardDialog) {
                                            ((RewardDialog) view).onUploadIdCard(obj);
                                        }
                                    }
                                });
                    }
                });
            }
        });
    }
}
