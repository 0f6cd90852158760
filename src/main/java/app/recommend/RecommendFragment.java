/*
 * Shows the recommendation list as a single-column RecyclerView with pull-to-refresh and
 * load-more, acting as the RecommendView that RecommendPresenter reports to. getPresenter creates
 * the presenter lazily. onCreateContent then builds the views and hands that same presenter to the
 * adapter, and onFirstLoad fills the list either from a saved list or from the network. Refresh
 * and load-more go to the presenter, whose results come back through showEmptyView,
 * requestDataFinish and the row callbacks, which find a row on screen by its position.
 */
package app.recommend;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.activity.BaseFragment;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.TabMenu;
import com.app.svga.SVGAImageView;
import com.app.util.DisplayHelper;
import com.app.util.MLog;
import com.app.util.SpaceItemDecoration;
import com.app.util.Util;
import com.app.views.WGridLayoutManager;
import com.pelsaro.recommend.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import app.api.ServiceHolder;
import com.opensource.svgaplayer.SVGACallback;
import app.presenter2.BasePresenter;
import app.userlist.NearbyListener;
import app.refresh.RefreshLayoutState;

public class RecommendFragment extends BaseFragment implements RecommendView {

	public RecyclerView recyclerView;
	public GridLayoutManager layoutManager;
	public RecommendAdapter adapter;
	public RecommendPresenter presenter;
	public TabMenu tabMenu;
	/**
	 * Told when scrolling starts and stops, and told which user a jallalix goes to. It may be
	 * null, and every use checks for that.
	 */
	public NearbyListener listener;

	public RecommendFragment() {
	}

	public RecommendFragment(NearbyListener listener) {
		this.listener = listener;
	}

	public RecommendFragment(TabMenu tabMenu, BaseFragment baseFragment, NearbyListener listener) {
		this.tabMenu = tabMenu;
		this.listener = listener;
	}

	@Override
	public void addViewAction() {
		super.addViewAction();
		smartRefreshLayout.setOnRefreshListener(this);
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				// Idle reports state 1 and dragging reports 0. Settling reports nothing, so the
				// last reported state stays until the list stops or is dragged again.
				if (newState == RecyclerView.SCROLL_STATE_IDLE) {
					if (listener != null) {
						listener.onPanelState(1);
					}
				} else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
					if (listener != null) {
						listener.onPanelState(0);
					}
				}
			}
		});
	}

	@Override
	public BasePresenter getPresenter() {
		// Created on the first call only. onCreateContent and initViews read the presenter field,
		// so this must have run before them.
		if (presenter == null) {
			presenter = new RecommendPresenter(this);
		}
		return presenter;
	}

	@Override
	public void showEmptyView(boolean empty) {
		setVisibility(R.id.tv_empty, empty);
		// Ends the refresh or load-more spinner with whether the last page is loaded, then redraws
		// every row from the presenter's list.
		requestDataFinish(presenter.getUserListPage().isLastPaged());
		refreshAdapter();
	}

	@Override
	public void selectPullWires(int uid) {
		if (recyclerView != null) {
			// uid is the adapter position. findViewByPosition returns null for a row that is off
			// screen, and then nothing is marked, so the selection shows only if the row is on
			// screen when the answer arrives.
			View itemView = recyclerView.getLayoutManager().findViewByPosition(uid);
			if (itemView != null) {
				// Applies only when the current user is not a man.
				if (!presenter.getCurrentUser().isMan()) {
					View view = itemView.findViewById(R.id.rl_pullwires);
					view.setSelected(true);
				}
			}
		}
	}

	@Override
	public void playJallalixAnimation(boolean success, int uid) {
		if (listener != null) {
			// The listener is told before the row lookup, so it hears of the user even when the
			// row is off screen.
			listener.onUserClick(presenter.getUser(uid));
		}
		if (recyclerView != null) {
			View itemView = recyclerView.getLayoutManager().findViewByPosition(uid);
			if (itemView != null) {
				View tvJallalixIcon = itemView.findViewById(R.id.tv_jallalix_icon);
				SVGAImageView imageView = itemView.findViewById(R.id.svga_jallalix);
				// The static icon hides while the animation plays and comes back in onFinished.
				// The animation plays once, at 20 by 20 dp.
				tvJallalixIcon.setVisibility(View.INVISIBLE);
				itemView.setVisibility(View.VISIBLE);
				ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
				layoutParams.width = DisplayHelper.dp2px(20);
				layoutParams.height = DisplayHelper.dp2px(20);
				imageView.dq("chat_up.svga");
				imageView.setLoops(1);
				imageView.setCallback(new SVGACallback() {
					@Override
					public void onStep(int frame, double percentage) {
					}

					@Override
					public void onFinished() {
						tvJallalixIcon.setVisibility(View.VISIBLE);
					}

					@Override
					public void onRepeat() {

					}

					@Override
					public void onPause() {
					}
				});
				imageView.setLayoutParams(layoutParams);
			}
		}
	}

	@Override
	public void onCreateContent(Bundle savedInstanceState) {
		setContentView(R.layout.fragment_recommend);
		super.onCreateContent(savedInstanceState);

		// Dereferences presenter, which only getPresenter assigns, so that call must already have
		// happened.
		presenter.getCurrentUser();
		initViews();
	}

	@Override
	public void onFirstLoad() {
		className = "RecommendFragment";
		super.onFirstLoad();
		UserListP userList = null;
		// A tab menu sets which endpoint the presenter uses. Only a selected tab tries the list
		// saved under that preference key, and a list found there is shown without any network
		// request.
		if (tabMenu != null) {
			presenter.setTabUrl(tabMenu.getUrl());
			if (tabMenu.isIs_select()) {
				userList = (UserListP) ServiceHolder.getAppHelper().getPreference("yuanfen", true);
			}
		}
		if (userList != null) {
			MLog.e("recommend", "userListP ");
			presenter.applyUserList(userList);
		} else {
			MLog.e("recommend", "onFirstLoad");
			reloadData();
		}
	}

	@Override
	public void onLoadMore(RefreshLayoutState state) {
		super.onLoadMore(state);
		// The presenter decides whether another page exists; on the last page it only finishes the
		// spinner.
		presenter.loadMore();
	}

	@Override
	public void onRefresh(RefreshLayoutState state) {
		super.onRefresh(state);
		reloadData();
	}

	public void reloadData() {
		showProgress();
		presenter.requestData();
	}

	@Override
	public void requestDataFinish() {
		super.requestDataFinish();
		// Tells the refresh layout whether the last page is loaded, so load-more can stop.
		requestDataFinish(presenter.getUserListPage().isLastPaged());
	}

	public final void initViews() {
		smartRefreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refreshLayout);
		smartRefreshLayout.setEnableRefresh(true);
		smartRefreshLayout.setEnableLoadMore(true);

		recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerview);
		// With no item animator, notifyDataSetChanged redraws rows without change animations.
		recyclerView.setItemAnimator(null);
		// A span count of 1 gives a single column.
		layoutManager = new WGridLayoutManager(getActivity(), 1);
		recyclerView.setLayoutManager(layoutManager);
		SpaceItemDecoration itemDecoration = new SpaceItemDecoration(Util.dip2px(1), 0, 0);
		recyclerView.addItemDecoration(itemDecoration);
		// The adapter shares this presenter and reads users straight from its list.
		adapter = new RecommendAdapter(presenter);
		recyclerView.setAdapter(adapter);
	}

	public final void refreshAdapter() {
		// Guards against calls made before initViews has built the views.
		if (adapter != null && recyclerView != null) {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void showTabs(List<TabMenu> tabs) {
	}

}
