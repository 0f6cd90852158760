/*
 * Hosts the call-record list with pull-to-refresh and load-more, sending refresh gestures,
 * load-more gestures and screen resumes to the presenter and redrawing when it reports back. The
 * adapter and this fragment share one presenter, whose records list backs the rows. Each resume
 * reloads from the first page. Each successful load arrives through showEmptyState, which toggles
 * the empty message, ends the refresh indicators and rebinds every row.
 */
package app.callrecord;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.refresh.RefreshLayoutState;

import com.app.activity.BaseFragment;
import com.app.model.BaseRuntimeData;
import com.app.util.SpaceItemDecoration;
import com.app.util.Util;
import com.app.views.WLinearLayoutManager;
import com.pelsaro.call_record.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CallRecordFragment extends BaseFragment implements CallRecordView {

    public RecyclerView recyclerView;
    public CallRecordAdapter adapter;
    public CallRecordPresenter presenter;
    public TextView emptyView;

    public WLinearLayoutManager layoutManager;

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        // The layout is set before the base onCreateContent runs; smartRefreshLayout is an
        // inherited field filled in here.
        setContentView(R.layout.fragment_call_log);
        super.onCreateContent(savedInstanceState);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        emptyView = (TextView) findViewById(R.id.tv_empty);
        // When isAuthVersion is true, the empty text is shown without its compound drawables.
        if (presenter.isAuthVersion()) {
            emptyView.setCompoundDrawables(null, null, null, null);
        }
    }

    @Override
    public void addViewAction() {
        super.addViewAction();
        smartRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        recyclerView.setItemAnimator(null);
        layoutManager = new WLinearLayoutManager(BaseRuntimeData.getInstance().getContext());
        recyclerView.setLayoutManager(layoutManager);
        SpaceItemDecoration decoration = new SpaceItemDecoration(Util.dip2px(1f), 0, 0);
        recyclerView.addItemDecoration(decoration);
        // The adapter gets this same presenter and reads its records list directly.
        adapter = new CallRecordAdapter(getContext(), presenter);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void requestDataFinish() {
        super.requestDataFinish();
        // Passes whether the latest response was the last page to the base overload.
        requestDataFinish(presenter.getRecordList().isLastPaged());
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.refresh();
    }

    @Override
    public void showEmptyState(boolean isEmpty) {
        setVisibility(R.id.tv_empty, isEmpty);
        requestDataFinish();
        // The presenter changes its list in place, so the whole adapter is invalidated rather than
        // a range of items.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh(RefreshLayoutState state) {
        presenter.refresh();
    }

    @Override
    public void onLoadMore(RefreshLayoutState state) {
        presenter.loadMore();
    }

    @Override
    public CallRecordPresenter getPresenter() {
        // Creates the presenter lazily on first request and returns the same instance afterwards.
        if (null == presenter) {
            presenter = new CallRecordPresenter(this);
        }
        return presenter;
    }
}
