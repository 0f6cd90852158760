/*
 * Keeps the token from the last successful code request in smsToken and sends it, with the entered
 * code, in either bind call. Binding before any code request succeeded sends an empty token. Each
 * instance is built for one of two views: getView returns whichever is set, and the code-request
 * result goes to that view. bindMobile needs the BindMobileView and bindPhone needs the
 * RewardDialog.
 */
package bindphone;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.AccosstingP;
import com.app.model.protocol.bean.SmsToken;
import com.app.model.protocol.bean.User;

import app.api.AppApi;
import app.api.UserApi;
import app.presenter2.DataPresenter;
import app.view2.BaseView;

/**
 * Binds a phone number to the signed-in account: asks the server for an SMS code, then sends the
 * number with the code and the token that came with it. Serves both bind screens.
 */
public class ClosePopupDialog extends DataPresenter {

    public BindMobileView mobileView;
    public RewardDialog phoneView;
    public UserApi api;
    /**
     * Null until a code request succeeds. A later failed request keeps the earlier token.
     */
    public SmsToken smsToken;

    public ClosePopupDialog(BindMobileView view) {
        this.mobileView = view;
        api = AppApi.getUserApi();
    }

    public ClosePopupDialog(RewardDialog view) {
        this.phoneView = view;
        api = AppApi.getUserApi();
    }

    @Override
    public BaseView getView() {
        return mobileView != null ? mobileView : phoneView;
    }

    public void sendVerifyCode(String phone) {
        // The purpose "bind" and the country code "86" are fixed; only the number varies.
        api.fetchSmsToken("bind", phone, "86", new RequestDataCallback<SmsToken>() {
            @Override
            public void dataCallback(SmsToken token) {
                // ok needs both an answer that checkCallbackData accepts and success reported by
                // the token itself.
                boolean ok = checkCallbackData(token, true) && token.isSuccess();
                if (ok) {
                    smsToken = token;
                } else if (token != null) {
                    getView().showToast(token.getError_reason());
                }
                // Whether mobileView is set decides which view answers. After the RewardDialog
                // constructor it is null, so phoneView gets the result.
                if (mobileView != null) {
                    if (ok) mobileView.onSendVerifyCodeSuccess();
                    else mobileView.onSendVerifyCodeFail();
                } else {
                    if (ok) phoneView.onSendCodeSuccess();
                    else phoneView.onSendCodeFailed();
                }
            }
        });
    }

    /** The bind-mobile screen: the account's contact phone. */
    public void bindMobile(String code, String phone) {
        // Must be called on an instance built with a BindMobileView, since mobileView is the only
        // view this method uses.
        mobileView.showProgress();
        api.updateUserInfo(smsToken == null ? "" : smsToken.getSms_token(), code, phone, new RequestDataCallback<User>() {
            @Override
            public void dataCallback(User user) {
                mobileView.hideProgress();
                if (checkCallbackData(user, true)) {
                    if (user.isSuccess()) {
                        mobileView.onBindMobileSuccess(user);
                    } else {
                        mobileView.showToast(user.getError_reason());
                    }
                }
            }
        });
    }

    /** The bind-phone-number screen: the phone that signs in. */
    public void bindPhone(String phone, String code) {
        // Must be called on an instance built with a RewardDialog, since phoneView is the only
        // view this method uses.
        phoneView.showProgress();
        api.fetchRalvavelWithKeys(phone, smsToken == null ? "" : smsToken.getSms_token(), code, new RequestDataCallback<AccosstingP>() {
            @Override
            public void dataCallback(AccosstingP p) {
                phoneView.hideProgress();
                // Once checkCallbackData accepts the answer, it goes to onBindResult whether it
                // reports success or not, and the view reads its error code itself.
                if (checkCallbackData(p, false)) {
                    phoneView.onBindResult(p);
                }
            }
        });
    }
}
