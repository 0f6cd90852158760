/*
 * Shows a centered dialog that the user cannot cancel, listing recommended users in a three-column
 * grid, backed by a BatchFollowPresenter that loads the users and carries out the follow. The
 * constructor asks the presenter to load users and then builds the list. The presenter calls back
 * through showRecommendUsers, which only refreshes the adapter, and through onFollowFinished,
 * which closes the dialog. Every close path goes through dismiss, which also destroys the
 * presenter.
 */
package com.bravatro.pelsaro.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.model.protocol.BatchFollowP;
import com.app.util.SpaceItemDecoration;
import com.app.util.Util;
import com.bravatro.pelsaro.R;

import app.chat.dialog.BatchFollowAdapter;
import app.dialog2.BaseActivityDialog;
import app.presenter.BatchFollowPresenter;
import app.presenter2.BasePresenter;
import app.ui2.SafeClickListener;
import app.view3.BatchFollowView;

public class BatchFollowDialog extends BaseActivityDialog implements BatchFollowView {

    public RecyclerView recyclerView;
    public BatchFollowAdapter adapter;

    public BatchFollowDialog(Context context) {
        super(context, R.style.bottom_dialog);
        setContentView(R.layout.dialog_batch_follow);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // The presenter field has no initializer, so getPresenter must already have assigned it
        // when the constructor body reaches this call.
        presenter.loadRecommendUsers();
        recyclerView = findViewById(R.id.recyclerview);
        // The adapter is built from the presenter rather than from a data list.
        adapter = new BatchFollowAdapter(presenter);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(Util.dip2px(10.0F), 0, 1);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);
        findViewById(R.id.iv_close).setOnClickListener(clickListener);
        findViewById(R.id.ll_accost).setOnClickListener(clickListener);
    }

    @Override
    public synchronized void dismiss() {
        super.dismiss();
        presenter.onDestroy();
    }

    @Override
    public BasePresenter getPresenter() {
        // Lazy creation makes repeated calls return the same presenter instance.
        if (null == presenter) {
            presenter = new BatchFollowPresenter(this);
        }
        return presenter;
    }

    @Override
    public void showRecommendUsers(BatchFollowP p) {
        // A null result is ignored, and a result that arrives before the adapter exists is ignored
        // too. Otherwise only a redraw is requested; the content of p is not stored here.
        if (null == p) return;
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFollowFinished() {
        dismiss();
    }

    public BatchFollowPresenter presenter;

    public SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            // The click is dispatched by view id: the close icon dismisses, and the accost button
            // asks the presenter to follow the current selection.
            int i = v.getId();
            if (i == R.id.iv_close) {
                dismiss();
            } else if (i == R.id.ll_accost) {
                presenter.followSelected();
            }
        }
    };

}
