/*
 * Lists call records in a RecyclerView through CallRecordAdapter, which reads its rows from
 * CallRecordPresenter. The presenter is marked with the fast_match source on creation and
 * refreshed once the list is ready. It answers through showEmptyState.
 */
package com.pelsaro.telrinex.history;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.activity.BaseWidget;
import com.pelsaro.telrinex.R;

import app.callrecord.CallRecordAdapter;
import app.callrecord.CallRecordPresenter;
import app.callrecord.CallRecordView;
import app.presenter2.BasePresenter;

/**
 * 速配历史：速配中接通过的通话记录，可再次拨打。
 */
public class TelriNexHistoryWidget extends BaseWidget implements CallRecordView {

    public CallRecordPresenter presenter;
    public RecyclerView recyclerView;
    public CallRecordAdapter adapter;

    public TelriNexHistoryWidget(Context context) {
        super(context);
    }

    public TelriNexHistoryWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TelriNexHistoryWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new CallRecordPresenter(this);
            // recordFrom is set once, at creation, so it is in place before refresh runs in
            // onAfterCreate.
            presenter.recordFrom = "fast_match";
        }
        return presenter;
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_speed_dating_history);
        recyclerView = findViewById(R.id.recyclerview);
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CallRecordAdapter(getContext(), presenter);
        recyclerView.setAdapter(adapter);
        // Refresh is started only after the adapter is attached, so the list is there to show the
        // result.
        presenter.refresh();
    }

    @Override
    public void showEmptyState(boolean isEmpty) {
        // The list is redrawn whether or not it is empty, so it always matches the presenter's
        // records.
        setVisibility(R.id.tv_empty, isEmpty);
        adapter.notifyDataSetChanged();
    }
}
