/*
 * Hosts the nearby user list. It wires a pull-to-refresh layout and a one-column RecyclerView to
 * NearbyAdapter, and passes refresh, load-more and visibility changes to a NearbyPresenter created
 * lazily in getPresenter. The presenter calls back through NearbyView to show the empty state,
 * mark a greeted row and play the greeting animation on a visible row. On first load, a cached
 * list replaces the user request when the tab menu is marked selected and the cache holds a list.
 * Scroll state changes go to an optional NearbyListener.
 */
package app.nearby;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.activity.BaseFragment;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.TabMenu;
import com.app.model.protocol.bean.User;
import com.app.svga.SVGAImageView;
import com.app.util.DisplayHelper;
import com.app.util.MLog;
import com.app.util.SpaceItemDecoration;
import com.app.util.Util;
import com.app.views.WGridLayoutManager;
import com.pelsaro.nearby.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.api.ServiceHolder;
import app.userlist.NearbyListener;
import app.listener.RefreshListener;
import app.refresh.RefreshLayoutState;
import com.opensource.svgaplayer.SVGACallback;

import java.util.List;

public class NearbyFragment extends BaseFragment implements NearbyView, RefreshListener {

    /**
     * Created by getPresenter; onCreateContent hands this field to the adapter, so it must be set
     * by then for the list to bind.
     */
    public NearbyPresenter presenter;
    public NearbyAdapter adapter;
    public RecyclerView recyclerView;
    public TabMenu tabMenu;
    /**
     * Optional; when null, the scroll-state and user-click callbacks are skipped.
     */
    public NearbyListener listener;


    /**
     * Leaves tabMenu and listener null, so the first load sets no keyword and skips the cache.
     */
    public NearbyFragment() {
        super();
    }

    /**
     * The context fragment argument is not stored.
     */
    public NearbyFragment(TabMenu tabMenu, BaseFragment context, NearbyListener listener) {
        super();
        this.tabMenu = tabMenu;
        this.listener = listener;
    }

    @Override
    public void addViewAction() {
        super.addViewAction();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Idle reports panel state 1 and dragging reports 0; the settling state reports
                // nothing.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //滑动停止
                    if (listener != null) {
                        listener.onPanelState(1);
                    }
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    //手指拖动
                    if (listener != null) {
                        listener.onPanelState(0);
                    }
                }
            }
        });
    }


    @Override
    public void setTabMenus(List<TabMenu> tabMenus) {

    }

    @Override
    public void showEmpty(boolean isEmpty) {
        setVisibility(R.id.tv_empty, isEmpty);
        requestDataFinish(presenter.getUserListP().isLastPaged());
        notifyAdapter();
    }


    /**
     * item被选中
     */
    @Override
    public void markItemSelected(int position) {
        // Only a row that is laid out can be marked, since off-screen positions return null. Male
        // viewers never get the mark.
        if (null != recyclerView) {
            View itemView = recyclerView.getLayoutManager().findViewByPosition(position);
            if (itemView != null) {
                if (!presenter.getCurrentUser().isMan()) {
                    itemView.findViewById(R.id.rl_pullwires).setSelected(true);
                }
            }
        }
    }

    @Override
    public void playJallaLixAnimation(boolean isFemale, int position) {
        // The listener is told about the user even when the row is off-screen and no animation
        // plays.
        if (listener != null) {
            User user = presenter.getUser(position);
            listener.onUserClick(user);
        }
        if (null != recyclerView) {
            View itemView = recyclerView.getLayoutManager().findViewByPosition(position);
            if (itemView != null) {
                final View jallaLixIcon = itemView.findViewById(R.id.tv_jallalix_icon);
                final SVGAImageView svga = (SVGAImageView) itemView.findViewById(R.id.svga_jallalix);
                // The static icon stays hidden while the one-loop animation plays and reappears in
                // onFinished.
                jallaLixIcon.setVisibility(View.INVISIBLE);
                itemView.setVisibility(View.VISIBLE);

                ViewGroup.LayoutParams layoutParams = svga.getLayoutParams();
                // The animation view is set to 20 dp square; the changed params are applied after
                // loading starts.
                layoutParams.width = DisplayHelper.dp2px(20);
                layoutParams.height = DisplayHelper.dp2px(20);

                svga.setLoops(1);
                svga.loadFromString("chat_up.svga");
                svga.setCallback(new SVGACallback() {
                    @Override
                    public void onFinished() {
                        jallaLixIcon.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onRepeat() {
                    }

                    @Override
                    public void onPause() {
                    }

                    @Override
                    public void onStep(int frame, double percentage) {
                    }
                });
                svga.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public void onCreateContent(Bundle state) {
        setContentView(R.layout.fragment_nearby);
        super.onCreateContent(state);
        smartRefreshLayout = rootView.findViewById(R.id.refreshLayout);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);

        recyclerView = rootView.findViewById(R.id.recyclerview);
        // With no item animator, notifyDataSetChanged redraws rows without change animations.
        recyclerView.setItemAnimator(null);
        // A span count of 1 gives one card per row.
        recyclerView.setLayoutManager(new WGridLayoutManager(getActivity(), 1));
        recyclerView.addItemDecoration(new SpaceItemDecoration(Util.dip2px(1), 0, 0));
        adapter = new NearbyAdapter(presenter);
        recyclerView.setAdapter(adapter);

    }


    @Override
    public void onFirstLoad() {
        className = "NearbyFragment";
        super.onFirstLoad();
        UserListP cache = null;
        if (tabMenu != null) {
            // The tab's URL becomes the presenter's keyword before any load.
            presenter.setKeyword(tabMenu.getUrl());
            if (tabMenu.isIs_select()) {
                // The cast assumes the stored preference holds a UserListP.
                cache = (UserListP) ServiceHolder.getAppHelper().getPreference("yuanfen", true);
            }

        }
        // A cached list is fed to the presenter as if it had just arrived, and loadData is
        // skipped.
        if (cache != null) {
            MLog.e("near", "userListP ");
            presenter.onDataReceived(cache);
        } else {
            loadData();
        }
    }


    @Override
    public void onFragmentVisibleChange(boolean ivisible) {
        super.onFragmentVisibleChange(ivisible);
        // Only an expired list reloads when the fragment becomes visible; a non-empty list is
        // scrolled to the top first.
        if (presenter.isExpired() && ivisible) {
            if (recyclerView != null) {
                if (adapter != null && presenter.getUsers().size() > 0) {
                    recyclerView.scrollToPosition(0);
                }
            }
            presenter.loadUsers();
        }
    }

    @Override
    public void onLoadMore(RefreshLayoutState state) {
        super.onLoadMore(state);
        presenter.loadMore();
    }

    @Override
    public void onRefresh(RefreshLayoutState state) {
        super.onRefresh(state);
        loadData();
    }

    /**
     * Called for first load without a cache and for pull-to-refresh.
     */
    public void loadData() {
        presenter.loadUsers();
    }

    /**
     * Adds the presenter's last-page flag to the base finish, so getUserListP must be non-null
     * here.
     */
    @Override
    public void requestDataFinish() {
        super.requestDataFinish();
        requestDataFinish(presenter.getUserListP().isLastPaged());
    }

    @Override
    public NearbyPresenter getPresenter() {
        // Created on first request and reused afterwards.
        if (presenter == null) {
            presenter = new NearbyPresenter(this);
        }
        return presenter;
    }


    public final void notifyAdapter() {
        // Skips the redraw until onCreateContent has created both the adapter and the list.
        if (adapter != null && recyclerView != null) {
            adapter.notifyDataSetChanged();
        }
    }

}
