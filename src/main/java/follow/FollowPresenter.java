/*
 * Loads the followed-user list page by page and keeps the accumulated users for the adapter.
 * refresh and loadMore both send the stored page object to the user list API. The shared callback
 * merges each reply into the users list and tells the view to update the empty state. Draft text
 * per friend is read from shared preferences.
 */
package follow;

import app.api.AppApi;
import app.api.UserListApi;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.User;
import com.app.util.SPManager;

import app.presenter2.DataPresenter;

import java.util.ArrayList;
import java.util.List;

import app.view2.BaseView;

public class FollowPresenter extends DataPresenter {

	public List<User> users;
	public FollowView view;

	public UserListP userListPage;
	public UserListApi apiService;

	public RequestDataCallback<UserListP> callback = new RequestDataCallback<UserListP>(false, true, this) {
		@Override
		public void dataCallback(UserListP userListP) {
			// The view's loading state is ended first, before any check of the reply, including
			// failed ones.
			view.requestDataFinish();
			if (checkCallbackData(userListP, true)) {
				if (userListP.getError() == 0) {
					// refresh clears the stored page's users, so the first reply after a refresh
					// empties the accumulated list before adding to it.
					if (userListPage.getUsers() == null) {
						users.clear();
					}
					// A reply whose page number matches a page already stored with users is
					// dropped, so the same page is not appended twice.
					if (userListPage.getUsers() != null && userListPage.getCurrent_page() == userListP.getCurrent_page()) {
						return;
					}

					userListPage = userListP;
					if (userListP.getUsers() != null) {
						users.addAll(userListP.getUsers());
					}
					view.setEmptyVisible(users.isEmpty());
				} else {
					view.showToast(userListP.getError_reason());
				}
			}
		}
	};

	public List<User> getUsers() {
		return users;
	}

	/**
	 * Returns null, instead of throwing, for a null list or an index outside 0 to size-1.
	 */
	public User getUser(int position) {
		if (users == null || position < 0 || position >= users.size()) {
			return null;
		}
		return users.get(position);
	}

	public FollowPresenter(FollowView view) {
		this.view = view;
		users = new ArrayList<User>();
		userListPage = new UserListP();
		apiService = AppApi.getUserListApi();
		AppApi.getUserApi();
	}

	@Override
	public BaseView getView() {
		return view;
	}

	public void refresh() {
		// Setting the users to null marks the stored page as reset, and the callback relies on
		// this to clear the list.
		userListPage.setUsers(null);
		view.showProgress();
		apiService.fetchUserListVip(userListPage, callback);
	}

	//加载下一页数据
	public void loadMore() {
		view.showProgress();
		// When the stored page is the last one, no request is sent and the progress shown just
		// above is ended at once.
		if (userListPage.isLastPaged()) {
			view.requestDataFinish();
		} else {
			apiService.fetchUserListVip(userListPage, callback);
		}
	}

	public String getLastContent(int friendId) {
		// The key joins "lastContent", the friend id and the current user id with no separator.
		// For example, friend 12 and user 34 give "lastContent1234".
		String username = "lastContent" + friendId + getCurrentUser().getId();
		String value = SPManager.getInstance().getString(username);
		return value;
	}

	public UserListP getUserListPageData() {
		return this.userListPage;
	}
}
