/*
 * Sends a weixin "agree" request with the wechat number, instructions and photo URL through the
 * user API. It toasts the server's error_reason when the shared reply check passes.
 */
package app.presenter2;

import app.api.AppApi;
import app.api.UserApi;
import app.view2.BaseView;
import app.view2.HasExchangePresenter;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;

public class WeixinAgreePresenter extends DataPresenter {

    public HasExchangePresenter view;
    public UserApi service;

    public WeixinAgreePresenter(HasExchangePresenter view) {
        this.view = view;
        service = AppApi.getUserApi();
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public void agreeWeixin(String wechatNumber, String instructions, String photoUrl) {
        // The argument order differs from this method's parameters: wechatNumber goes last.
        service.submitRequest("weixin", "agree", instructions, photoUrl, wechatNumber, new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol object) {
                if (checkCallbackData(object, true)) {
                    getCache().showToast(object.getError_reason());
                }
            }
        });
    }

}//end WeixinAgreePresenter
