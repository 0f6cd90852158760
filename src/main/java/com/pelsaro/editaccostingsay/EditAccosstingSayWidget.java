/*
 * Shows a single-column list of ring messages from RingMessagePresenter and lets the user leave or
 * save. getPresenter creates the presenter lazily. onCreateContent inflates the layout and binds
 * the RecyclerView to an adapter built from that presenter. onAfterCreate then asks the presenter
 * to load data, and each onItemChanged callback redraws the list. The top-left view closes the
 * screen and the top-right button calls presenter.save().
 */
package com.pelsaro.editaccostingsay;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.activity.BaseWidget;
import com.app.views.WGridLayoutManager;
import com.pelsaro.newssteward.R;

import app.ralvavel.RingMessageAdapter;
import app.ralvavel.RingMessagePresenter;
import app.ralvavel.RingMessageView;
import app.presenter2.BasePresenter;
import app.ui2.SafeClickListener;

public class EditAccosstingSayWidget extends BaseWidget implements RingMessageView {

    private RingMessagePresenter presenter;
    private RingMessageAdapter adapter;
    private RecyclerView recyclerView;
    private TextView countText;

    public EditAccosstingSayWidget(Context context) {
        super(context);
    }

    public EditAccosstingSayWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditAccosstingSayWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //事件
    private SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            // Only the top-left view and the top-right button are registered with this listener in
            // addViewAction; any other id matches neither branch and does nothing.
            if (v.getId() == R.id.view_top_left) finish();
            else if (v.getId() == R.id.btn_top_right) presenter.save();
        }
    };

    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() <= 20) {
                countText.setText(s.length() + "/" + 20);
            } else {
                showToast("最大限制为20");
            }
        }
    };

    @Override
    public void addViewAction() {
        super.addViewAction();
        setViewOnClick(R.id.view_top_left, clickListener);
        setViewOnClick(R.id.btn_top_right, clickListener);
    }

    @Override
    public BasePresenter getPresenter() {
        // Created on the first call and reused afterwards, so the widget and the adapter work with
        // one shared presenter instance.
        if (presenter == null) {
            presenter = new RingMessagePresenter(this);
        }
        return presenter;
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        presenter.loadData();
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_edit_ralvavel);
        countText = (TextView) findViewById(R.id.tv_count);
        TextView sure_text = (TextView) findViewById(R.id.btn_top_right);
        recyclerView = (RecyclerView) findViewById(R.id.rl_accossting);
        // With no item animator, the full-list refreshes triggered by onItemChanged redraw rows
        // directly instead of animating each change.
        recyclerView.setItemAnimator(null);
        WGridLayoutManager layoutManager = new WGridLayoutManager(getActivity(), 1);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is given the presenter field directly, so getPresenter must already have
        // created it before this method runs, or the adapter receives null.
        adapter = new RingMessageAdapter(presenter);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemChanged(int current, int last) {
        // Both indices are ignored; every change refreshes the whole list rather than just the
        // current and previous rows.
        adapter.notifyDataSetChanged();
    }
}
