/*
 * Hosts the lit gift grid for one user, wiring LitGiftPresenter and LitGiftAdapter to an inherited
 * pull-to-refresh layout. The user id travels through the fragment arguments into the presenter.
 * Resume and refresh reload from the first page, load-more asks for the next, and every finished
 * request passes the latest last-page flag to the base class.
 */
package prinolia;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import app.presenter2.BasePresenter;
import app.refresh.RefreshLayoutState;

import com.app.activity.BaseFragment;
import com.app.util.MLog;
import com.app.views.CustomGridLayoutManager;
import com.pelsaro.userdetail.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LitPrinoLiaFragment extends BaseFragment implements LitGiftView {

    RecyclerView recyclerView;
    private String userId = "";
    private LitGiftPresenter presenter;
    LitGiftAdapter adapter;

    /**
     * Fragments must be created here, since onCreateContent reads the id from these arguments and
     * getArguments() is null when none were set.
     */
    public static LitPrinoLiaFragment newInstance(String userId) {
        LitPrinoLiaFragment fragment = new LitPrinoLiaFragment();
        Bundle bundle = new Bundle();
        bundle.putString("user_id_key", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BasePresenter getPresenter() {
        // The presenter is created lazily, and this is the only place the field is set, so
        // onCreateContent depends on getPresenter having run first.
        if (presenter == null) {
            presenter = new LitGiftPresenter(this);
        }
        return presenter;
    }

    @Override
    public void showEmptyState(boolean isEmpty) {
        // adapter is null until onCreateContent runs. isEmpty is not used, and the whole grid is
        // redrawn.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_gift_wall);
        super.onCreateContent(savedInstanceState);
        userId = getArguments().getString("user_id_key");
        presenter.setUserId(userId);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        smartRefreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refreshLayout);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);

        // With no item animator, the full redraws from notifyDataSetChanged appear without
        // animation.
        recyclerView.setItemAnimator(null);
        CustomGridLayoutManager layoutManager = new CustomGridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new LitGiftAdapter(presenter, getActivity());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onFirstLoad() {
        super.onFirstLoad();
        // The first page comes with onResume, which runs on first display too; a second request
        // here showed the gifts twice.
    }

    @Override
    public void onLoadMore(RefreshLayoutState state) {
        super.onLoadMore(state);
        presenter.loadNextPage(presenter.getUserId());
    }

    @Override
    public void onRefresh(RefreshLayoutState state) {
        super.onRefresh(state);
        presenter.loadFirstPage(presenter.getUserId());
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so returning to the screen reloads from the first page.
        presenter.loadFirstPage(userId);
    }

    @Override
    public void onStart() {
        super.onStart();
        MLog.i("xxxx", "start");
    }

    @Override
    public void requestDataFinish() {
        super.requestDataFinish();
        // The last-page flag comes from the response the presenter kept from the finished request.
        this.requestDataFinish(presenter.getResponse().isLastPaged());
    }
}
