/*
 * Fetches user lists and feed ("dynamic") lists with GET requests through HTTPCaller. Most
 * user-list methods pass a fixed path to fetchUserListByName, which works out the next page from
 * the previous response object the caller passes back in. The method names differ from their
 * paths; for example, Friends requests "/api/fans". The only shared state is the instance held by
 * getInstance.
 */
package app.api2;

import app.api.UserListApi;

import com.app.model.RuntimeData;
import com.app.model.net.HTTPCaller;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.DynamicListP;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.Dynamic;

import java.util.List;

public class SocialApi implements UserListApi {

    public static SocialApi _instance;

    /**
     * Creates the instance on the first call and returns the same one afterwards.
     */
    public static SocialApi getInstance() {
        if (_instance == null)
            _instance = new SocialApi();
        return _instance;
    }

    /**
     * 查询的用户列表
     */
    @Override
    public void fetchUserList(RequestDataCallback<UserListP> callback) {

        String url = RuntimeData.getInstance().getURL("/api/user_search");

        HTTPCaller.Instance().get(UserListP.class, url, callback);
    }

    /**
     * 通用的动态列表
     */

    @Override
    public void fetchDynamicPage(String url, DynamicListP listP,
                                 RequestDataCallback<DynamicListP> callback) {
        // The url argument is a path that getURL turns into the request address before the page
        // parameter is appended.
        url = RuntimeData.getInstance().getURL(url);
        List<Dynamic> dynamics = listP.getFeeds();
        int page = 1;
        // The page starts at 1 and advances only when the previous response has feeds and a
        // nonzero current page. The next page is current+1, capped at total_page. For example,
        // current 2 of 5 gives 3, while current 5 of 5 gives 6, which is capped to 5, so the last
        // page is requested again.
        if(dynamics!=null&&listP.getCurrent_page()!=0){
            page = listP.getCurrent_page()+1;
            if(page>=listP.getTotal_page()){
                page = listP.getTotal_page();
            }
        }
        url += "?page=" + page;
        HTTPCaller.Instance().get(DynamicListP.class, url, callback);
    }

    /**
     * 通用用户列表
     */
    @Override
    public void fetchUserListByName(String url, UserListP listP, RequestDataCallback<UserListP> callback) {
        url = RuntimeData.getInstance().getURL(url);

        int page = 1;
        // This uses the same paging rule as fetchDynamicPage, but a null listP or a null user list
        // also yields page 1.
        if(listP!=null&&listP.getUsers()!=null&&listP.getCurrent_page()!=0){
            page = listP.getCurrent_page()+1;
            if(page>=listP.getTotal_page()){
                page = listP.getTotal_page();
            }
        }
        url += "?page=" + page;
        HTTPCaller.Instance().get(UserListP.class, url, callback);
    }

    /**
     * Online列表
     */
    @Override
    public void fetchUserListOnline(UserListP listP, RequestDataCallback<UserListP> callback) {
        // Online users come from the "near" search path.
        fetchUserListByName("/api/user_search/near", listP, callback);
    }

    /**
     * Nearby列表 是获取的推荐
     */
    @Override
    public void fetchUserListNearby(UserListP listP, RequestDataCallback<UserListP> callback) {
        fetchUserListByName("/api/user_search/recommend", listP, callback);//是获取的推荐
    }

    /**
     * Friends列表
     */
    @Override
    public void fetchUserListFriends(UserListP listP, RequestDataCallback<UserListP> callback) {
        fetchUserListByName("/api/fans", listP, callback);
    }


    /**
     * Recent列表
     */
    @Override
    public void fetchUserListRecent(UserListP listP, RequestDataCallback<UserListP> callback) {
        fetchUserListByName("/api/friends", listP, callback);
    }

    /**
     * VIP列表
     */
    @Override
    public void fetchUserListVip(UserListP listP, RequestDataCallback<UserListP> callback) {
        fetchUserListByName("/api/followings", listP, callback);
    }


    /**
     * 获取动态
     */
    @Override
    public void fetchDynamics(RequestDataCallback<DynamicListP> callback) {
        // No page parameter is added here, unlike fetchDynamicPage.
        String url = RuntimeData.getInstance().getURL("/api/feeds");
        HTTPCaller.Instance().get(DynamicListP.class, url, callback);
    }

}
