/*
 * Holds the feed list that DynamicListAdapter draws, loads it page by page through UserApi, and
 * applies likes, deletions and cached state to it before telling DynamicListView to redraw.
 * refresh sets the paging object's feeds to null, and dynamicCallback takes that null as the cue
 * to clear the list before adding the first page. loadMore then sends the last response back as
 * the cursor. Like, delete and reload requests change the shared list only in their callbacks, and
 * they check positions or ids again there because the list can change while a request runs.
 */
package app.dynamic4;

import android.text.TextUtils;

import app.api.UserApi;
import app.presenter2.DataPresenter;
import com.app.model.BaseRuntimeData;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.DynamicListP;
import com.app.model.protocol.bean.Dynamic;
import com.app.model.protocol.bean.Like;
import com.app.model.protocol.bean.User;

import java.util.ArrayList;
import java.util.List;

import app.view2.BaseView;

public class DynamicListPresenter extends DataPresenter {

	private UserApi api;
	private DynamicListView view;
	private DynamicListP feedPage = new DynamicListP();
	/**
	 * The index of an item to fetch again in reloadSelectedDynamic; -1 means none.
	 */
	private int selectedPosition = -1;

	public DynamicListPresenter(DynamicListView view) {
		this.view = view;
		api = app.api.AppApi.getUserApi();
		user = BaseRuntimeData.getInstance().getUser();
	}

	// -------------------------------------------------------------------------
	// 数据加载
	// -------------------------------------------------------------------------

	public void refresh() {
		// With no user from BaseRuntimeData, nothing is loaded.
		if (user == null) {
			return;
		}
		feedPage.setFeeds(null);
		feedPage.setUserId(user.getId());
		view.showProgress();
		api.fetchDynamicsPage("", feedPage, dynamicCallback);
	}

	public void loadMore() {
		// On the last page no request is sent, but requestDataFinish still tells the view that the
		// load is over.
		if (feedPage.isLastPaged()) {
			view.requestDataFinish();
		} else {
			api.fetchDynamicsPage("", feedPage, dynamicCallback);
		}
	}

	// -------------------------------------------------------------------------
	// 动态操作
	// -------------------------------------------------------------------------

	/**
	 * 点赞
	 *
	 * @param position 动态列表中的位置
	 */
	public void toggleLike(int position) {
		Dynamic dynamic = getDynamicAt(position);
		if (dynamic == null) {
			return;
		}
		likeDynamic(position, dynamic.getId());
	}

	/**
	 * 发送点赞请求
	 */
	public void likeDynamic(int position, String dynamicId) {
		saveDynamic(getDynamicAt(position));
		app.api.AppApi.getUserApi().fetchLike(dynamicId, "from_dynamic", new RequestDataCallback<Like>() {
			@Override
			public void dataCallback(Like like) {
				if (checkCallbackData(like, false)) {
					if (like.isSuccess()) {
						// Success always marks the item as liked and takes the count from the
						// response, using the position captured when the request was sent.
						applyLike(true, like, position);
					} else {
						view.showToast(like.getError_reason());
					}
				}
			}
		});
	}

	/**
	 * 删除动态
	 *
	 * @param dynamicId 动态 ID
	 * @param position  删除的位置
	 */
	public void deleteDynamic(String dynamicId, final int position) {
		api.requestByToken(dynamicId, new RequestDataCallback<BaseProtocol>() {
			@Override
			public void dataCallback(BaseProtocol base) {
				if (checkCallbackData(base, true)) {
					// Error code 0 means success; the server's message is shown in both branches.
					if (base.getError_code() == 0) {
						view.showToast(base.getError_reason());
						// Removes the item with the deleted id wherever it stands now, since the
						// list may have changed while the request was in flight.
						for (int i = 0; i < getDynamics().size(); i++) {
							if (TextUtils.equals(getDynamics().get(i).getId(), dynamicId)) {
								getDynamics().remove(i);
								break;
							}
						}
						// The whole list is redrawn, with false and -1 passed rather than the
						// index that was removed.
						view.updateList(false, -1);
					} else {
						view.showToast(base.getError_reason());
					}
				}
			}
		});
	}

	/**
	 * 刷新选中的动态
	 */
	public void reloadSelectedDynamic() {
		if (selectedPosition >= 0 && selectedPosition < dynamics.size()) {
			api.fetchDynamicById(dynamics.get(selectedPosition).getId(), new RequestDataCallback<Dynamic>() {
				@Override
				public void dataCallback(Dynamic dynamic) {
					if (checkCallbackData(dynamic, true)) {
						if (dynamic.isSuccess()) {
							// The bounds are checked again because the list may have shrunk or
							// been reloaded while the request ran.
							if (selectedPosition >= 0 && dynamics.size() > 0 && selectedPosition < dynamics.size()) {
								dynamics.set(selectedPosition, dynamic);
								view.updateList(dynamics.isEmpty(), selectedPosition);
							}
							// selectedPosition is cleared after a successful reply even when no
							// item was replaced; after a failure it is kept.
							selectedPosition = -1;
						} else {
							view.showToast(dynamic.getError_reason());
						}
					}
				}
			});
		}
	}

	// -------------------------------------------------------------------------
	// 数据操作
	// -------------------------------------------------------------------------

	/**
	 * 获取动态
	 */
	public Dynamic getDynamicAt(int position) {
		// Any index outside 0..size-1, including -1 from a detached row, gives null, and callers
		// treat that as nothing to do.
		if (position < dynamics.size() && position >= 0) {
			return dynamics.get(position);
		}
		return null;
	}

	/**
	 * 刷新点赞状态
	 */
	public void applyLike(boolean isLike, Like like, int position) {
		Dynamic dynamic = getDynamicAt(position);
		if (dynamic == null) {
			return;
		}
		dynamic.setLike_num(like.getLike_num());
		dynamic.setIs_like(isLike);
		view.refreshItem(true, position);
	}

	/**
	 * 从缓存中读取动态点赞状态、数量、评论数
	 */
	public void syncLikeStates() {
		for (Dynamic dynamic : dynamics) {

			// Cache keys join the current user id and the item id; for example, user 12 and item
			// 345 give "12_345".
			Dynamic oldDynamic = getCache()
					.getDynamic(getCurrentUser().getId() + "_" + dynamic.getId());

			// Items with no cached copy keep the values from the server.
			if (oldDynamic != null) {
				dynamic.setIs_like(oldDynamic.isIs_like());
				dynamic.setLike_num(oldDynamic.getLike_num());
				dynamic.setComment_num(oldDynamic.getComment_num());
				dynamic.setIs_ringed(oldDynamic.isIs_ringed());
			}
		}
	}

	// -------------------------------------------------------------------------
	// Getter/Setter
	// -------------------------------------------------------------------------

	// Adapter获取数据
	public List<Dynamic> getDynamics() {
		return dynamics;
	}

	public DynamicListP getDynamicList() {
		return feedPage;
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}

	@Override
	public BaseView getView() {
		return view;
	}

	// -------------------------------------------------------------------------
	// 数据
	// -------------------------------------------------------------------------
	private User user;
	/**
	 * The one list shared with the adapter; getDynamics returns this same object, and it is
	 * cleared and appended in place.
	 */
	private List<Dynamic> dynamics = new ArrayList<>();

	// -------------------------------------------------------------------------
	// 回调
	// -------------------------------------------------------------------------
	RequestDataCallback<DynamicListP> dynamicCallback = new RequestDataCallback<DynamicListP>(false, true) {
		@Override
		public void dataCallback(DynamicListP p) {
			super.dataCallback(p);

			// The view is told the request finished before any check, so it hears even about a
			// rejected response.
			view.requestDataFinish();
			if (!checkCallbackData(p, true)) {
				return;
			}
			if (p.isSuccess()) {

				// 重新加载时，清空 dynamics
				if (feedPage.getFeeds() == null) {
					dynamics.clear();
				}
				// The response becomes the paging state for the next loadMore; when its feeds are
				// non-null, later pages append to the list instead of clearing it.
				feedPage = p;

				if (p.getFeeds() != null) {
					dynamics.addAll(p.getFeeds());
				}

				view.updateList(dynamics.isEmpty(), -1);
			} else {
				view.showToast(p.getError_reason());
			}
		}
	};
}
