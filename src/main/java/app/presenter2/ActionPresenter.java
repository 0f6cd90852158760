/*
 * Sends an action code and a target user id through the user API. When the shared reply check in
 * the base presenters passes, it shows the server's error_reason text as a toast through the
 * router.
 */
package app.presenter2;

import app.api.AppApi;
import app.api.UserApi;
import app.view2.BaseView;
import app.view2.JallaLixView;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;

public class ActionPresenter extends DataPresenter {

    public JallaLixView view;
    public UserApi service;

    public ActionPresenter(JallaLixView view) {
        this.view = view;
        service = AppApi.getUserApi();
    }

    @Override
    public BaseView getView() {
        return view;
    }

    /**
     * Nothing is shown when checkCallbackData returns false; that method has already told the view
     * about a null reply.
     */
    public void respond(int action, String targUserId) {
        service.requestByCode(action, targUserId, new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol object) {
                if (checkCallbackData(object, true)) {
                    getCache().showToast(object.getError_reason());
                }
            }
        });
    }

}//end ActionPresenter
