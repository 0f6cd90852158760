/*
 * A fragment that shows nearby users in a single-column list backed by a NearbyPresenter, which
 * getPresenter creates and onCreateContent hands to the NearbyAdapter. On first load and on each
 * pull-to-refresh it checks location permission. With permission it requests the device location,
 * stores it in RuntimeData and reloads users. Without it, it shows the no-permission panel and a
 * confirm dialog whose confirm button starts the permission request, and a grant re-runs the
 * check. The presenter reports back through the NearbyView methods, and scroll states go to the
 * optional NearbyListener as panel state 0 (dragging) or 1 (idle).
 */
package app.nearby;

import android.Manifest;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.api.ServiceHolder;
import app.dialog2.ConfirmDialog;
import app.dialog2.DialogHelper;
import app.listener.RefreshListener;
import app.permission.PermissionCallback;
import app.permission.PermissionHelper;
import app.permission.PermissionRequest;
import app.refresh.RefreshLayoutState;
import app.ui2.SafeClickListener;

import com.app.activity.BaseFragment;
import com.app.model.RuntimeData;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.Location;
import com.app.model.protocol.bean.TabMenu;
import com.app.model.protocol.bean.User;
import com.app.svga.SVGAImageView;
import com.app.util.DisplayHelper;
import com.app.util.SpaceItemDecoration;
import com.app.util.Util;
import com.app.views.WGridLayoutManager;
import com.pelsaro.nearby.R;

import com.opensource.svgaplayer.SVGACallback;

import java.util.List;

import app.userlist.NearbyListener;

public class NearbyFragment2 extends BaseFragment implements NearbyView, RefreshListener {
    /**
     * Set only by the three-argument constructor; when present, onFirstLoad uses its URL as the
     * presenter's search keyword.
     */
    public TabMenu tabMenu;
    public NearbyPresenter presenter;
    public RecyclerView recyclerView;
    public NearbyAdapter adapter;
    /**
     * Null after the no-argument constructor, so every use checks it first.
     */
    public NearbyListener callback;
    public NearbyFragment2() {
    }
    public NearbyFragment2(TabMenu tabMenu, BaseFragment parentFragment, NearbyListener nearbyListener) {
        this.tabMenu = tabMenu;
        callback = nearbyListener;
    }
    public NearbyFragment2(NearbyListener nearbyListener) {
        callback = nearbyListener;
    }

    /**
     * Checked as one group by hasPermissions in checkLocationPermission.
     */
    public String[] locationPermissions = { Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION };

    /**
     * Does nothing here, so tab lists from the presenter are dropped.
     */
    @Override
    public void setTabMenus(List<TabMenu> list) {

    }

    /**
     * Redraws every row; the guard covers calls made before onCreateContent has assigned the
     * adapter and list.
     */
    public final void refreshAdapter(){
        if(adapter!=null&& recyclerView!=null){
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void addViewAction() {
        super.addViewAction();
        setViewClickListener(R.id.tv_start_location, clickListener);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Only IDLE and DRAGGING are reported; SETTLING during a fling changes nothing, so
                // the panel stays at state 0 until scrolling stops.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (callback != null) {
                        callback.onPanelState(1);
                    }
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    if (callback != null) {
                        callback.onPanelState(0);
                    }
                }
            }
        });
    }

    @Override
    public void showEmpty(boolean visiable) {
            setVisibility(R.id.tv_empty, visiable);
        requestDataFinish(presenter.getUserListP().isLastPaged());
        refreshAdapter();
    }

    @Override
    public NearbyPresenter getPresenter() {
        if (presenter == null) {
            presenter = new NearbyPresenter(this);
        }
        return presenter;
    }

    @Override
    public void markItemSelected(final int pos) {
        if (null == recyclerView) {
            return;
        }
        // findViewByPosition returns null for rows that are not laid out, so off-screen rows are
        // not marked.
        View itemView = recyclerView.getLayoutManager().findViewByPosition(pos);
        if (null == itemView) {
            return;
        }
        // The pull-wire marker is set only when the current user is not a man.
        if (!presenter.getCurrentUser().isMan()) {
            View pullWireView = itemView.findViewById(R.id.rl_pullwires);
            pullWireView.setSelected(true);
        }
    }

    /**
     * Hides the no-permission panel, then requests the location asynchronously; a null result is
     * ignored, so the last stored location is kept.
     */
    public void requestLocationInfo() {
        RequestDataCallback<Location> callback = new RequestDataCallback<Location>() {
            @Override
            public void dataCallback(Location location) {
                if (location != null) {
                    RuntimeData.getInstance().updateLocation(location);
                }
            }
        };
        setVisibility(R.id.ll_location_no_permission, View.GONE);
        ServiceHolder.getAppHelper().requestLocation(callback);
    }

    @Override
    public void playJallaLixAnimation(boolean isEarPhone, int position) {
        if (callback != null) {
            User u = presenter.getUser(position);
            callback.onUserClick(u);
        }

        if (recyclerView == null) {
            return;
        }
        View itemView = recyclerView.getLayoutManager().findViewByPosition(position);
        if (itemView != null) {
            final View jallalixIcon = itemView.findViewById(R.id.tv_jallalix_icon);
            final SVGAImageView jallalixSvga = itemView.findViewById(R.id.svga_jallalix);
            // The static icon is hidden while the animation plays, and onFinished shows it again.
            jallalixIcon.setVisibility(View.INVISIBLE);
            itemView.setVisibility(View.VISIBLE);
            // Resizes the animation view to a 20 dp square; the changed params are applied at the
            // end, after the callback is set.
            ViewGroup.LayoutParams params = jallalixSvga.getLayoutParams();
            params.width = DisplayHelper.dp2px(20);
            params.height = DisplayHelper.dp2px(20);
            // A single loop makes onFinished fire after one pass, which restores the icon.
            jallalixSvga.setLoops(1);
            jallalixSvga.dq("chat_up.svga");
            jallalixSvga.setCallback(new SVGACallback() {
                @Override
                public void onFinished() {
                    jallalixIcon.setVisibility(View.VISIBLE);
                }

                @Override
                public void onStep(int arg0, double arg1) {

                }

                @Override
                public void onPause() {
                }

                @Override
                public void onRepeat() {
                }
            });
            jallalixSvga.setLayoutParams(params);
        }
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_nearby);
        super.onCreateContent(savedInstanceState);
        smartRefreshLayout = rootView.findViewById(R.id.refreshLayout);//刷新布局
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);

        recyclerView = rootView.findViewById(R.id.recyclerview);
        // With no item animator, notifyDataSetChanged redraws rows without change animations.
        recyclerView.setItemAnimator(null);

        recyclerView.setLayoutManager(new WGridLayoutManager(getActivity(), 1));
        //设置间隔等
        int space = Util.dip2px(1.0F);
        recyclerView.addItemDecoration(new SpaceItemDecoration(space, 0, 0));
        // The presenter must already be non-null here; the adapter receives it as the source of
        // its rows.
        adapter = new NearbyAdapter(presenter);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onFirstLoad() {
        // className is set before super.onFirstLoad so the base class sees it.
        className = "NearbyFragment";
        super.onFirstLoad();
        if (tabMenu != null) {
            presenter.setKeyword(tabMenu.getUrl());//关键字搜索
            if (tabMenu.isIs_select()) {
                UserListP userListP = (UserListP) ServiceHolder.getAppHelper().getPreference("yuanfen", true);
            }
        }
        // With permission granted, this check makes the first loadUsers call.
        checkLocationPermission();
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Reloads only when the presenter's expiry has passed and the fragment is becoming
        // visible; a non-empty list is scrolled to the top first, because loadUsers starts again
        // from a fresh list.
        if (presenter.isExpired() && isVisible) {
            if (recyclerView != null && adapter != null && presenter.getUsers().size() > 0) {
                recyclerView.scrollToPosition(0);
            }
            presenter.loadUsers();
        }
    }

    @Override
    public void onLoadMore(RefreshLayoutState refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Fetches the next page, or only ends loading when the last page is already loaded.
        presenter.loadMore();
    }

    @Override
    public void onRefresh(RefreshLayoutState refreshLayout) {
        super.onRefresh(refreshLayout);
        // Refresh goes through the permission check rather than loading directly, so refreshing
        // without permission shows the dialog again.
        checkLocationPermission();
    }

    /**
     * A grant hides the panel and re-runs the check, which then loads users; both denial callbacks
     * do nothing, so the panel stays visible.
     */
    public final void requestLocationPermission() {
        PermissionCallback callback = new PermissionCallback() {
            @Override
            public void onPermissionsGranted(int requestCode) {
                setVisibility(R.id.ll_location_no_permission, View.GONE);
                checkLocationPermission();
            }

            @Override
            public void onPermissionsDenied(int requestCode, List<PermissionRequest> perms) {

            }

            @Override
            public void onForceDenied(int requestCode) {

            }
        };
        PermissionHelper.getInstance().requestLocation(callback, false);
    }


    public SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View view) {
            // Only the start-location button is handled; other view ids are ignored.
            if (view.getId() == R.id.tv_start_location) {
                requestLocationPermission();
            }
        }
    };



    @Override
    public void requestDataFinish() {
        super.requestDataFinish();
        requestDataFinish(presenter.getUserListP().isLastPaged());
    }

    /**
     * The single path to loading on first load and refresh; without permission nothing is fetched.
     */
    public void checkLocationPermission() {
        boolean hasPermission = PermissionHelper.getInstance().hasPermissions(locationPermissions);
        if (!hasPermission) {
            setVisibility(R.id.ll_location_no_permission, View.VISIBLE);
            String tips = "请在手机设置中开启定位服务来使用附近功能";
            showLocationDialog(tips);
        } else {
            requestLocationInfo();
            presenter.loadUsers();
        }
    }

    public void showLocationDialog(String message) {
        // Only a confirm carrying the action "open_location" starts the permission request; cancel
        // does nothing and dismiss defers to the interface default.
        ConfirmDialog.ConfirmDialogCallback callback2 = new ConfirmDialog.ConfirmDialogCallback() {
            @Override
            public void onDismiss(String msg) {
                ConfirmDialog.ConfirmDialogCallback.super.onDismiss(msg);
            }

            @Override
            public void onCancel(String params) {

            }

            @Override
            public void onConfirm(String action, String params) {
                if ("open_location".equals(action)) {
                    requestLocationPermission();
                }
            }
        };

        // The action string passed here is the one onConfirm compares against.
        final ConfirmDialog dialog = new ConfirmDialog(activity, "定位未开启", message, "开启定位", "确定",
                "open_location", callback2);
        // Both buttons get the same colour.
        dialog.setConfirmTextColor(Color.parseColor("#9543FE"));
        dialog.setCancelTextColor(Color.parseColor("#9543FE"));
        dialog.show();
    }

}
