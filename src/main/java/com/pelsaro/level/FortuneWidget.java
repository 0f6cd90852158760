/*
 * Shows a list of fortune levels. getPresenter lazily creates a FortuneLevelPresenter bound to
 * this view. onAfterCreate builds the list's layout manager and an adapter fed by that presenter,
 * then asks the presenter to load levels under the "fortune" key. showEmptyState, the view
 * callback, only refreshes the list.
 */
package com.pelsaro.level;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.app.activity.BaseWidget;
import com.app.model.BaseRuntimeData;
import com.app.views.WLinearLayoutManager;
import com.pelsaro.userdetail.R;

import app.fortune.FortuneLevelAdapter;
import app.fortune.FortuneLevelPresenter;
import app.fortune.FortuneLevelView;

import app.presenter2.BasePresenter;

public class FortuneWidget extends BaseWidget implements FortuneLevelView {

    public FortuneLevelPresenter presenter;
    public WLinearLayoutManager layoutManager;
    public FortuneLevelAdapter adapter;
    public RecyclerView recyclerView;

    public FortuneWidget(Context context) {
        super(context);
    }

    public FortuneWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FortuneWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new FortuneLevelPresenter(this);
        }
        return presenter;
    }

    @Override
    public void showEmptyState(boolean hasEmpty) {
        // Whatever hasEmpty says, this only redraws the rows, and it does nothing before
        // onAfterCreate has set the adapter.
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        // The layout manager is built on the app-wide context from BaseRuntimeData, not on this
        // view's own context.
        layoutManager = new WLinearLayoutManager(BaseRuntimeData.getInstance().getContext());
        recyclerView.setLayoutManager(layoutManager);
        // Reads the presenter field directly, so getPresenter must already have run; otherwise the
        // adapter receives null and the load call below throws a NullPointerException.
        adapter = new FortuneLevelAdapter(presenter);
        recyclerView.setAdapter(adapter);
        presenter.loadLevels("fortune");
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_fortune);
        recyclerView = findViewById(R.id.recyclerview);
    }
}
