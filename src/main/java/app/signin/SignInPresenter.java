/*
 * Holds the data behind the sign-in page: the loaded user, the latest sign-in list response and
 * its daily bonus entries. Both are fetched through UserApi and pushed to SignInView.
 * loadSignInList replaces signInInfo and signIns on success, or shows the error reason. loadUser
 * stores the user and then calls requestDataFinish. Getters give the fragment and adapters bounded
 * access to bonuses and menus, returning null, zero or an empty list when nothing is loaded.
 */
package app.signin;

import app.api.AppApi;
import app.api.UserApi;
import app.presenter2.DataPresenter;

import com.app.model.BaseRuntimeData;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.SignInListP;
import com.app.model.protocol.bean.AppMenu;
import com.app.model.protocol.bean.SignIn;
import com.app.model.protocol.bean.User;

import java.util.ArrayList;
import java.util.List;

import app.view2.BaseView;

public class SignInPresenter extends DataPresenter {
    public SignInView view;
    public UserApi api;
    public User user;
    public List<SignIn> signIns;
    public SignInListP signInInfo;
    
    /**
     * signInInfo starts as an empty response, so getSignInInfo is non-null and isSignedToday can
     * be read before any load.
     */
    public SignInPresenter(SignInView view) {
        this.view = view;
        signIns = new ArrayList<>();
        signInInfo = new SignInListP();
        api = AppApi.getUserApi();
        AppApi.getPaymentApi();
    }
    
    public SignIn getTodayBonus() {
        if (signInInfo.getToday_bonus() == null) {
            return null;
        }
        return signInInfo.getToday_bonus();
    }
    
    // 获取签到信息
    public void loadSignInList() {
        // Error code 0 counts as success; anything else shows the server's reason as a toast.
        api.fetchSignInList(new RequestDataCallback<SignInListP>(false, false, this) {
            @Override
            public void dataCallback(SignInListP info) {
                if (checkCallbackData(info, true)) {
                    if (info.getError() == 0) {
                        // The old list is emptied and then replaced by the response's list. If the
                        // response has none, signIns becomes null, which getSignInCount reads as
                        // 0.
                        if (signIns != null) {
                            signIns.clear();
                        }
                        signIns = info.getDaily_bonus();
                        signInInfo = info;
                        // The view is updated only after the fields are replaced, so its calls to
                        // isSignedToday see the new response.
                        view.showSignInList(info);
                    } else {
                        view.showToast(info.getError_reason());
                    }
                }
            }
        });
    }
    
    // 获取用户信息
    public void loadUser() {
        api.fetchSelfUser(new RequestDataCallback<User>() {
            @Override
            public void dataCallback(User user2) {
                if (checkCallbackData(user2, false)) {
                    if (user2.isSuccess()) {
                        // The user is stored before showUserInfo, so the menu getters return the
                        // new menus when the adapters redraw.
                        user = user2;
                        view.showUserInfo(user2);
                    } else {
                        view.showToast(user2.getError_reason());
                    }
                }
                // Runs after every response that reaches this callback, whether it succeeded or
                // not.
                view.requestDataFinish();
            }
        });
    }
    
    public int getSignInCount() {
        return signIns == null ? 0 : signIns.size();
    }
    
    /**
     * Out-of-range positions give null; with 7 entries, position 7 or -1 returns null.
     */
    public SignIn getSignIn(int position) {
        if (signIns != null && signIns.size() > position && position >= 0) {
            return signIns.get(position);
        }
        return null;
    }
    
    public SignInListP getSignInInfo() {
        return signInInfo;
    }
    
    /**
     * Until loadUser succeeds, this returns the user cached in the runtime data.
     */
    public User getDisplayUser() {
        if (user == null) {
            return BaseRuntimeData.getInstance().getUser();
        } else {
            return user;
        }
    }
    
    @Override
    public BaseView getView() {
        return view;
    }
    
    // 获取Menu
    public AppMenu getMenu(int id) {
        // The id is used as a list index into the user's menus; the result is null when there is
        // no user or no menu list.
        if (user != null && user.getMenus() != null) {
            return user.getMenus().get(id);
        }
        return null;
    }
    
    // 获取Menus
    public List<AppMenu> getMenus() {
        // With no user or no menus, a new empty list is returned, so callers can take its size
        // without a null check.
        if (user != null && user.getMenus() != null) {
            return user.getMenus();
        }
        return new ArrayList<>();
    }
    
    public List<AppMenu> getTopMenus() {
        if (user != null && user.getTop_menus() != null) {
            return user.getTop_menus();
        }
        return new ArrayList<>();
    }
    
    /**
     * Like getMenu, but indexes into the top menus.
     */
    public AppMenu getTopMenu(int id) {
        if (user != null && user.getTop_menus() != null) {
            return user.getTop_menus().get(id);
        }
        return null;
    }
    
    /**
     * 是否当天签到
     */
    public boolean isSignedToday() {
        // Reads the completion flag of the latest sign-in list response.
        return signInInfo.isIs_complete();
    }
}
