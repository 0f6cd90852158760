/*
 * Static lookups that return each request interface of this package, backed by a getInstance
 * singleton in app.api2. Because AppApi extends ServiceHolder, it also gives access to that
 * class's navigator and image-loader getters.
 */
package app.api;

import app.api2.AppRequestApi;
import app.api2.BaseUrlRouter;
import app.api2.DialogApi;
import app.api2.GroupApi;
import app.api2.SocialApi;
import app.api2.UserApiImpl;

public class AppApi extends ServiceHolder {
    public AppApi() {
    }

    public static UserApi getUserApi() {
        return UserApiImpl.getInstance();
    }

    public static PaymentApi getPaymentApi() {
        return AppRequestApi.getInstance();
    }

    public static BaseUrlRouter getAppServiceImpl() {
        // Casts the navigator's settings object, so a ClassCastException follows if that
        // AppSettingsApi is not a BaseUrlRouter.
        return (BaseUrlRouter) ServiceHolder.getAppHelper().getAppSettings();
    }

    public static VideoCallApi getCallApi() {
        return DialogApi.getInstance();
    }

    public static ChatApi getChatApi() {
        return GroupApi.getInstance();
    }

    public static GiftApi getGiftApi() {
        // Fully qualified because the simple name GiftApi here means this package's interface.
        return app.api2.GiftApi.getInstance();
    }

    public static ChatMsgApi getChatMsgApi() {
        return app.api2.ChatApi.getInstance();
    }

    public static UserListApi getUserListApi() {
        return SocialApi.getInstance();
    }
}
