/*
 * Keeps a copy of the current user's setting menus in one list that the adapter reads by position.
 * loadMenus refills that list from the user, so it must run again after the user changes. Opening
 * a menu hands its client_url to the app settings' URL handler. Signing out shows progress, asks
 * the user API, and on an error-free reply passes the returned sid to logoutUser; an error reply
 * only shows its reason.
 */
package settings;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.ClientConfigP;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.bean.AppMenu;
import com.app.model.protocol.bean.User;

import java.util.ArrayList;
import java.util.List;

import app.api.AppApi;
import app.api.UserApi;
import app.presenter2.DataPresenter;
import app.view2.BaseView;

/**
 * The settings page: its rows are the current user's setting menus, each opening its client_url;
 * signing out tells the server (/api/users/logout) and then goes back to the start screen.
 */
public class MySettingPresenter extends DataPresenter {

    public MySettingView view;
    public UserApi userApi;
    /**
     * The same list object is cleared and refilled but never replaced, so whoever holds it keeps
     * seeing the current menus.
     */
    public List<AppMenu> menus;

    public MySettingPresenter(MySettingView view) {
        this.view = view;
        userApi = AppApi.getUserApi();
        menus = new ArrayList<>();
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public User getUser() {
        return getCurrentUser();
    }

    public void loadMenus() {
        // Clearing first keeps repeated loads from duplicating rows; a user with null menus leaves
        // the list empty.
        menus.clear();
        if (getUser().getSetting_menus() != null) {
            menus.addAll(getUser().getSetting_menus());
        }
    }

    public List<AppMenu> getMenus() {
        return menus;
    }

    public AppMenu getMenu(int position) {
        // Stale or unset positions such as -1 give null instead of an IndexOutOfBoundsException.
        if (position < 0 || position >= menus.size()) {
            return null;
        }
        return menus.get(position);
    }

    public void openMenu(AppMenu menu) {
        getRequestManager().getAppSettings().openUrl(menu.getClient_url());
    }

    /**
     * The charge-setting guide belongs to the beginner's guide, which the client config can turn
     * off.
     */
    public boolean shouldHideGuide() {
        ClientConfigP config = getClientConfig();
        // A missing client config counts as the guide being off, so the guide is hidden then too.
        return config == null || !config.isNovice_guide();
    }

    public void exitLogin() {
        view.showProgress();
        userApi.fetchStatusResult(new RequestDataCallback<GeneralResultP>() {
            @Override
            public void dataCallback(GeneralResultP result) {
                // Progress is ended before the reply is checked, so it closes whether the reply is
                // good, an error or unusable.
                view.requestDataFinish();
                if (checkCallbackData(result, true)) {
                    if (result.isErrorNone()) {
                        getRequestManager().getAppSettings().logoutUser(result.getSid(), "");
                    } else {
                        view.showToast(result.getError_reason());
                    }
                }
            }
        });
    }
}
