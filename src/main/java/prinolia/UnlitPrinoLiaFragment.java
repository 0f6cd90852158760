/*
 * Hosts the unlit gift grid for one user, connecting UnlitGiftPresenter and UnlitGiftAdapter to an
 * inherited pull-to-refresh layout. The id set by newInstance reaches the presenter in
 * onCreateContent. Resume and refresh reload the first page, load-more asks for the next, and each
 * finished request hands the latest last-page flag to the base class.
 */
package prinolia;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import app.presenter2.BasePresenter;
import app.refresh.RefreshLayoutState;

import com.app.activity.BaseFragment;
import com.app.views.CustomGridLayoutManager;
import com.pelsaro.userdetail.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class UnlitPrinoLiaFragment extends BaseFragment implements UnlitGiftView {

    RecyclerView recyclerView;
    private String userId = "";
    private UnlitGiftPresenter presenter;
    UnlitGiftAdapter adapter;


    public static UnlitPrinoLiaFragment newInstance(String userId) {
        UnlitPrinoLiaFragment fragment = new UnlitPrinoLiaFragment();
        Bundle bundle = new Bundle();
        // The id is stored under this fragment's own key, which onCreateContent reads back under
        // the same name.
        bundle.putString("user_id_key_unlight", userId);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public BasePresenter getPresenter() {
        // The presenter is made lazily, and this is the only assignment of the field, so it must
        // run before onCreateContent uses presenter.
        if (presenter == null) {
            presenter = new UnlitGiftPresenter(this);
        }
        return presenter;
    }

    @Override
    public void showEmptyState(boolean isEmpty) {
        // adapter is null until onCreateContent runs. The flag is ignored, and the grid is fully
        // redrawn.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_gift_wall);
        super.onCreateContent(savedInstanceState);
        userId = getArguments().getString("user_id_key_unlight");
        presenter.setUserId(userId);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        smartRefreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refreshLayout);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);

        recyclerView.setItemAnimator(null);
        CustomGridLayoutManager layoutManager = new CustomGridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new UnlitGiftAdapter(presenter, getActivity());
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from the first page, using the id stored in onCreateContent.
        presenter.loadFirstPage(presenter.getUserId());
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
    public void requestDataFinish() {
        super.requestDataFinish();
        // This uses the reply the presenter kept, since its callback stores the reply before
        // calling here.
        this.requestDataFinish(presenter.getResponse().isLastPaged());
    }


}
