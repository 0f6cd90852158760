/*
 * Shows a one-column list of users loaded by GoldenJallalixPresenter, with pull-to-refresh and a
 * batch ring control whose state comes from the server. Each resume or refresh calls getFirst. The
 * presenter replies through showUserList, and that reply decides whether the ring button, a
 * selected background with a countdown, or none of these is shown. Tapping the button opens
 * WantChatDialog: cancel asks the presenter for a batch ring, and confirm forwards the listed user
 * ids. The inner WantChatCountDown shares the countdown field with the widget and puts the ring
 * button back when it runs out.
 */
package com.pelsaro.want_chat;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braletia.shape.AnsenImageView;
import com.braletia.shape.AnsenLinearLayout;
import com.braletia.shape.AnsenTextView;
import com.app.activity.BaseWidget;
import com.app.dialog.WantChatDialog;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.BatchRing;
import com.app.model.protocol.bean.User;
import com.app.svga.SVGAImageView;
import com.app.util.DisplayHelper;
import com.app.util.SpaceItemDecoration;
import com.app.util.Util;
import com.app.views.WGridLayoutManager;
import com.pelsaro.chat.R;

import app.jallalix.GoldenJallalixAdapter;
import app.jallalix.GoldenJallalixPresenter;
import app.jallalix.GoldenJallalixView;

import app.ui2.SafeClickListener;

import com.opensource.svgaplayer.SVGACallback;

import java.util.List;

import app.presenter2.BasePresenter;

import app.refresh.RefreshLayoutState;

public class WantChatWidget extends BaseWidget implements GoldenJallalixView {

    public RecyclerView recyclerView;
    public WGridLayoutManager layoutManager;
    public GoldenJallalixAdapter adapter;
    public GoldenJallalixPresenter presenter;
    public AnsenTextView jallaLixView;
    public AnsenImageView backgroundView;
    public TextView timeView;
    /**
     * The running timer, if any. showUserList cancels it before replacing it, and onDestroy runs
     * its onFinish and then drops the reference.
     */
    public WantChatCountDown countDownTimer;
    /**
     * Seconds left, as last shown. It is set from the server value and then rewritten on each
     * tick; once it is 0, onTick no longer updates the text.
     */
    public int countdown;
    public AnsenLinearLayout countDownLayout;

    public WantChatWidget(Context context) {
        super(context);
    }

    public WantChatWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WantChatWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_want_chat);
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setItemAnimator(null);
        layoutManager = new WGridLayoutManager(getActivity(), 1);
        recyclerView.setLayoutManager(layoutManager);
        SpaceItemDecoration decoration = new SpaceItemDecoration(Util.dip2px(1), 0, 0);
        recyclerView.addItemDecoration(decoration);
        smartRefreshLayout = findViewById(R.id.refreshLayout);
        // Only pull-to-refresh is enabled here, although onLoadMore still forwards to the
        // presenter if the layout calls it.
        smartRefreshLayout.setEnableLoadMore(false);
        // The adapter receives the presenter field as it stands at this point; getPresenter is
        // what creates it.
        adapter = new GoldenJallalixAdapter(presenter);
        recyclerView.setAdapter(adapter);
        jallaLixView = findViewById(R.id.tv_jallalix);
        backgroundView = findViewById(R.id.iv_bg);
        countDownLayout = findViewById(R.id.ll_count_down);
        timeView = findViewById(R.id.tv_time);
    }

    @Override
    public void addViewAction() {
        super.addViewAction();
        smartRefreshLayout.setOnRefreshListener(this);
        setViewOnClick(R.id.tv_jallalix, jallaLixClickListener);
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            // Runs the timer's onFinish, which shows the ring button again and hides the
            // countdown, then clears the field.
            countDownTimer.onFinish();
            countDownTimer = null;
        }
    }

    public SafeClickListener jallaLixClickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            int i = v.getId();
            // The id check limits the action to tv_jallalix, the only view this listener is
            // attached to here.
            if (i == R.id.tv_jallalix) {
                showWantChatDialog();
            }
        }
    };

    public final void showWantChatDialog() {
        WantChatDialog dialog = new WantChatDialog(getActivity());
        dialog.setListener(new WantChatDialog.ChatDialogListener() {
            @Override
            public void onCancel() {
                // Cancel, not confirm, is the button that asks the presenter for the batch ring.
                presenter.requestBatchRing();
            }

            @Override
            public void onConfirm() {
                List<User> users = presenter.getUsers();
                // Builds a comma-terminated list from the presenter's current users. For example,
                // ids 7 and 9 give "7,9,", and an empty list gives an empty string.
                String sendIds = "";
                if (users.size() > 0) {
                    for (int i = 0; i < users.size(); i++) {
                        sendIds += users.get(i).getId() + ",";
                    }
                }
                presenter.getCache().openWantChatAccost(sendIds);
            }
        });
        dialog.show();

    }

    @Override
    public BasePresenter getPresenter() {
        // Created on first request and reused on every later call.
        if (presenter == null) {
            presenter = new GoldenJallalixPresenter(this);
        }
        return presenter;
    }


    @Override
    public void showJallalixSuccess(boolean success, int position) {
        if (recyclerView != null) {
            // findViewByPosition returns null when the row at that position is not laid out, and
            // in that case no animation plays.
            View itemView = recyclerView.getLayoutManager().findViewByPosition(position);
            if (itemView != null) {
                View icon = itemView.findViewById(R.id.tv_jallalix_icon);
                SVGAImageView svgaView = itemView.findViewById(R.id.svga_jallalix);
                // The static icon is hidden while the one-shot SVGA animation plays over it, and
                // onFinished makes it visible again.
                icon.setVisibility(View.INVISIBLE);
                itemView.setVisibility(View.VISIBLE);
                // Sizes the animation view to 20dp square; the new size takes effect when the
                // params are set back after the callback is attached.
                ViewGroup.LayoutParams layoutParams = svgaView.getLayoutParams();
                layoutParams.width = DisplayHelper.dp2px(20);
                layoutParams.height = DisplayHelper.dp2px(20);
                svgaView.setLoops(1);
                svgaView.loadFromString("chat_up.svga");
                svgaView.setCallback(new SVGACallback() {
                    @Override
                    public void onFinished() {
                        icon.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onPause() {

                    }

                    @Override
                    public void onRepeat() {

                    }

                    @Override
                    public void onStep(int i, double v) {

                    }
                });
                svgaView.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public void showBatchRing(BatchRing ring) {
        // Switches to the counting state: the button is hidden, the background is selected, and
        // the countdown is shown.
        jallaLixView.setVisibility(GONE);
        backgroundView.setSelected(true);
        countDownLayout.setVisibility(VISIBLE);
        String time = formatTime(ring.getCountdown());
        timeView.setText(time);
        countdown = ring.getCountdown();
        // Seconds are converted to milliseconds, with one tick per second. For example, 90 gives a
        // 90000 ms timer whose text starts at "01:30".
        countDownTimer = new WantChatCountDown(ring.getCountdown() * 1000, 1000);
        countDownTimer.start();
        List<User> users = presenter.getUsers();
        // Every listed user gets ring status 1, and then the whole list is redrawn.
        for (int i = 0; i < users.size(); i++) {
            users.get(i).setRing_status(1);
        }
        notifyAdapter();
    }

    @Override
    public void onLoadMore(RefreshLayoutState refreshLayoutState) {
        super.onLoadMore(refreshLayoutState);
        presenter.loadMore();
    }

    @Override
    public void onRefresh(RefreshLayoutState refreshLayoutState) {
        super.onRefresh(refreshLayoutState);
        getFirst();
    }

    @Override
    public void onResume() {
        super.onResume();
        getFirst();
    }

    public void getFirst() {
        // Shows progress first; the list arrives later in showUserList, which ends the refresh
        // state.
        showProgress();
        presenter.loadUserList();
    }

    @Override
    public void showUserList(boolean success, UserListP userListP) {
        setVisibility(R.id.tv_empty, success);
        // The last-page flag decides whether load-more ends normally or as having no more data.
        requestDataFinish(presenter.getUserListP().isLastPaged());
        notifyAdapter();
        // Three outcomes are possible. With no ring button, all ring views are hidden; when
        // isBatch_ring is set, the button is shown; otherwise the countdown runs from the server's
        // seconds.
        if (userListP.isShow_ring_button()) {
            backgroundView.setVisibility(VISIBLE);
            if (userListP.isBatch_ring()) {
                jallaLixView.setVisibility(VISIBLE);
                backgroundView.setSelected(false);
                countDownLayout.setVisibility(GONE);
            } else {
                jallaLixView.setVisibility(GONE);
                backgroundView.setSelected(true);
                countDownLayout.setVisibility(VISIBLE);
                String time = formatTime(userListP.getCountdown());
                timeView.setText(time);
                countdown = userListP.getCountdown();
                // This also runs on every resume and every refresh. Each call cancels the previous
                // timer, then builds and starts a new one and keeps it in the field.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                countDownTimer = new WantChatCountDown(userListP.getCountdown() * 1000, 1000);
                countDownTimer.start();
            }
        } else {
            jallaLixView.setVisibility(GONE);
            // With no ring button the background is hidden outright rather than deselected. The
            // batch-ring branches above show it and toggle its selected state.
            backgroundView.setVisibility(GONE);
            countDownLayout.setVisibility(GONE);
        }
    }

    @Override
    public void requestDataFinish() {
        super.requestDataFinish();
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void requestDataFinish(boolean lastPage) {
        // Calls the base no-argument version rather than this class's override, then closes the
        // refresh and load-more states itself.
        super.requestDataFinish();
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            if (lastPage) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                smartRefreshLayout.finishLoadMore();
            }
        }
    }

    /**
     * Turns seconds into a zero-padded "mm:ss" string. Up to 3600, the minutes are second / 60, so
     * 125 gives "02:05" and 3600 gives "60:00". Above 3600, only the remainder after whole hours
     * is used, so 3725 also gives "02:05".
     */
    public String formatTime(int second) {//传入值为秒
        int m = 0;
        int s = 0;
        if (second > 3600) {
            if (second % 3600 != 0) {
                if (second % 3600 > 60) {
                    m = second % 3600 / 60;
                    if (second % 3600 % 60 != 0) {
                        s = second % 3600 % 60;
                    }
                } else {
                    s = second % 3600;
                }
            }
        } else {
            m = second / 60;
            if (second % 60 != 0) {
                s = second % 60;
            }
        }
        // Concatenating with 0 pads single digits, so 5 becomes "05".
        String mStr = m < 10 ? 0 + "" + m : m + "";
        String sStr = s < 10 ? 0 + "" + s : s + "";
        return mStr + ":" + sStr;
    }

    // 自定义CountDownTimer类
    public class WantChatCountDown extends CountDownTimer {

        /**
         * @param millisInFuture    总时长
         * @param countDownInterval 间隔时间
         */
        public WantChatCountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        // 计时完毕时触发
        @Override
        public void onFinish() {
            // Restores the idle state that showUserList shows when isBatch_ring is set: the button
            // is visible, the background is not selected, and the countdown is hidden.
            jallaLixView.setVisibility(VISIBLE);
            backgroundView.setSelected(false);
            countDownLayout.setVisibility(GONE);
        }

        // 计时过程显示
        @Override
        public void onTick(long millisUntilFinished) {
            // The text is recomputed from the remaining milliseconds until countdown reaches 0.
            // For example, 59400 ms gives 59 and "00:59".
            if (countdown != 0) {
                countdown = (int) (millisUntilFinished / 1000);
                String time = formatTime(countdown);
                timeView.setText(time);
            }
        }
    }

    public final void notifyAdapter() {
        // The check means a call made before onCreateContent has set both views does nothing.
        if (adapter != null && recyclerView != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
