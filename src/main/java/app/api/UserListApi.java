/*
 * Callback-based contract for user and feed lists, served by app.api2.SocialApi through
 * AppApi.getUserListApi; most calls pass a UserListP or DynamicListP object next to a callback of
 * the same type.
 */
package app.api;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.DynamicListP;
import com.app.model.protocol.UserListP;

public interface UserListApi {

    void fetchUserList(RequestDataCallback<UserListP> callback);

    void fetchUserListByName(String name, UserListP stub, RequestDataCallback<UserListP> callback);

    void fetchUserListOnline(UserListP stub, RequestDataCallback<UserListP> callback);

    void fetchUserListNearby(UserListP stub, RequestDataCallback<UserListP> callback);

    void fetchUserListFriends(UserListP stub, RequestDataCallback<UserListP> callback);

    void fetchDynamics(RequestDataCallback<DynamicListP> callback);

    void fetchUserListRecent(UserListP stub, RequestDataCallback<UserListP> callback);

    void fetchUserListVip(UserListP stub, RequestDataCallback<UserListP> callback);

    /**
     * The only call with a page token String, and it comes before the DynamicListP.
     */
    void fetchDynamicPage(String pageToken, DynamicListP stub, RequestDataCallback<DynamicListP> callback);
}
