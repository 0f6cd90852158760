/*
 * Sends one key and its on/off flag through createUser and reports back to UserCheckView. The
 * report always echoes the key and flag with a success boolean. The params table is reused and
 * cleared on each call, so only the latest pair is sent. hasLiveMenu separately checks the client
 * config for a menu coded "live".
 */
package user.check;

import android.text.TextUtils;

import app.api.AppApi;
import app.api.UserApi;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.ClientConfigP;
import com.app.model.protocol.bean.TabMenu;
import com.app.model.protocol.bean.User;

import java.util.Hashtable;

import app.presenter2.DataPresenter;

import app.view2.BaseView;

public class UserCheckPresenter extends DataPresenter {
    public UserApi api;
    public UserCheckView view;
    public Hashtable<String, String> params;

    public UserCheckPresenter(UserCheckView view) {
        this.view = view;
        api = AppApi.getUserApi();
        params = new Hashtable<>();
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public void checkUser(final String key,final boolean flag){
        // Without clearing, keys from earlier calls would be sent again.
        params.clear();
        // Example: checkUser("x", true) sends {x: "1"}. Hashtable rejects a null key, so key must
        // not be null.
        params.put(key,flag?"1":"0");
        api.createUser(params, new RequestDataCallback<User>() {
            @Override
            public void dataCallback(User user) {
                if (checkCallbackData(user, true)) {
                    // An error reason is toasted even when the response also reports success.
                    if (!TextUtils.isEmpty(user.getError_reason())) {
                        getView().showToast(user.getError_reason());
                    }
                    if (user.isSuccess()) {//录入成功
                        view.onCheckResult(key, flag,true);
                    } else {
                        view.onCheckResult(key, flag,false);
                    }
                } else {
                    // A rejected response is still reported as a failure, so the view always gets
                    // an answer.
                    view.onCheckResult(key, flag,false);
                }
            }
        });
    }

    /**
     * 判断是否有直播间菜单
     */
    public boolean hasLiveMenu(){
        // A null config or a null menu list yields false.
        ClientConfigP configP=getClientConfig();
        if (configP!=null&&configP.getMain_menus()!=null){
            for (TabMenu tabMenu:configP.getMain_menus()){
                if (TextUtils.equals(tabMenu.getCode(),"live"))return true;
            }
        }
        return false;
    }

}
