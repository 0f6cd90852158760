/*
 * Shows a full-width dialog anchored to the bottom of the screen, listens for payment-result
 * broadcasts, and decides on close whether to offer a VipExitDialog first. The presenter comes
 * from getPresenter and holds the Recharge data plus a selected index. Both dismiss and the close
 * button read that index, where -1 means the exit offer has not yet been shown, and update it. A
 * PayResultReceiver is registered in the constructor and unregistered in onDetachedFromWindow; it
 * shows a toast on payment success or cancel, and also dismisses on success.
 */
package com.bravatro.pelsaro.dialog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.braletia.chatinput.indicator.CirclePageIndicator;
import com.app.model.protocol.bean.Recharge;
import com.app.util.MLog;
import com.bravatro.pelsaro.R;

import java.util.Timer;

import app.chat.dialog.PlaceholderAdapter;
import app.chat.dialog.RechargeHelper;
import app.dialog2.BaseActivityDialog;
import broadcast.BroadcastHelper;
import app.videocall2.CallDialogManager;
import app.view3.RechargeView;
import app.ui2.SafeClickListener;
import app.presenter.RechargePresenter;

public class RechargeVipDialog extends BaseActivityDialog implements RechargeView {

    private RechargeHelper rechargeHelper;
    private PlaceholderAdapter vipHelper;

    /**
     * While true, the handler callback ignores messages and leaves the stored banner index as it
     * is.
     */
    private boolean busy = false;
    /**
     * The last banner page read by the handler callback, copied into the first recharge item's
     * current_index.
     */
    private int selectedIndex;
    private ViewPager bannerPager;

    private RechargePresenter rechargePresenter;
    private PayResultReceiver payReceiver;

    /**
     * 底部弹出的dialog
     */
    public RechargeVipDialog(Context context) {
        super(context, R.style.bottom_dialog);
        new Timer();
        // On each message, unless busy, the callback reads the pager's current page and writes it
        // to item 0 of the helper's list, so that item follows the banner being shown.
        new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) { //回調
                if (busy) {
                    return true;
                }

                selectedIndex = bannerPager.getCurrentItem();
                rechargeHelper.getItems().get(0).setCurrent_index(selectedIndex);
                return true;
            }
        });
        setContentView(R.layout.dialog_recharge_vip);
        Window window = getWindow();
        android.view.WindowManager.LayoutParams attributes = window
                .getAttributes();
        // Full width and content height with bottom gravity make the dialog sit as a sheet along
        // the bottom edge.
        attributes.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        // -1 lets the first dismiss open the exit offer instead of closing; see dismiss and
        // closeClickListener.
        rechargePresenter.setSelectedIndex(-1); //默认不选中

        bannerPager = (ViewPager) findViewById(R.id.vp_banner); //banner
        RecyclerView rvMoney = (RecyclerView) findViewById(R.id.rv_money); //金额列表
        RecyclerView rvChannel = (RecyclerView) findViewById(R.id.rv_payment_channel); //支付渠道
        findViewById(R.id.iv_close).setOnClickListener(closeClickListener);
        CirclePageIndicator circlePageIndicator = (CirclePageIndicator) findViewById(R.id.cpi);

        // The receiver is kept in a field so onDetachedFromWindow can unregister the same
        // instance.
        payReceiver = new PayResultReceiver();
        BroadcastHelper broadcastHelper = BroadcastHelper.getInstance(getContext());
        IntentFilter filter = new IntentFilter();
        filter.addAction("action.com.google.web.load");
        filter.addAction("action.pay.cancel");
        broadcastHelper.registerReceiver(payReceiver, filter);
    }

    @Override
    public synchronized void dismiss() {

        if (rechargePresenter.getRecharge().isShow_close_popup()) {
            if (rechargePresenter.getSelectedIndex() == -1) {
                VipExitDialog dialog = new VipExitDialog(getContext(), rechargePresenter.getRecharge().getClose_popup());
                dialog.bindProducts(rechargePresenter.getRecharge().getProducts());
                dialog.setListener(new VipExitDialog.ConfirmListener() {
                    @Override
                    public void onConfirm(int countdown, int position) {
                        // Position -1 means no product was picked in the exit dialog, so the data
                        // is left unchanged.
                        if (position == -1) return;
                        Recharge recharge = rechargePresenter.getRecharge();
                        // Stores the chosen countdown on that product, writes the Recharge back to
                        // the presenter, then refreshes vipHelper if one exists.
                        recharge.getProducts().get(position).setCountdown(countdown);
                        rechargePresenter.setRecharge(recharge);
                        if (vipHelper != null) {
                            vipHelper.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onCancel() {
                        // The index is 1 by now, so this call skips the exit offer and closes this
                        // dialog.
                        dismiss();
                    }
                });
                dialog.show();
                // Set after showing the exit dialog so that the next dismiss closes instead of
                // offering again.
                rechargePresenter.setSelectedIndex(1);
            } else {
                super.dismiss();
            }
        } else {
            super.dismiss();
        }

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        MLog.i("ansen", "RechargeDialog onDetachedFromWindow");
        if (payReceiver != null) {
            BroadcastHelper.getInstance(getContext()).unregisterReceiver(payReceiver);
        }
    }

    @Override
    public synchronized void show() {
        super.show();
        MLog.i("ansen", "RechargeDialog show");
    }

    SafeClickListener closeClickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            if (v.getId() == R.id.iv_close) {
                // With -1, dismiss may open the exit offer rather than close; setting 1 afterwards
                // makes the next tap close. Otherwise the dialog closes and CallDialogManager is
                // asked to refresh.
                if (rechargePresenter.getSelectedIndex() == -1) {
                    dismiss();
                    rechargePresenter.setSelectedIndex(1);
                } else {
                    dismiss();
                    CallDialogManager.getInstance().refreshDialog();
                }
            }
        }
    };

    @Override
    public RechargePresenter getPresenter() {
        // Created on first call; later calls return the same instance.
        if (rechargePresenter == null) {
            rechargePresenter = new RechargePresenter(this);
        }
        return rechargePresenter;
    }

    class PayResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Success shows a toast and calls dismiss, which can still open the exit offer while
            // the index is -1. Cancel only shows a toast and leaves the dialog open.
            if (action.equals("action.com.google.web.load")) {
                MLog.i("ansen", "支付成功");
                showToast(R.string.wxpay_success);
                dismiss();
            } else if (action.equals("action.pay.cancel")) {
                MLog.i("ansen", "支付取消");
                showToast(R.string.wxpay_cancel);
            }
        }
    }

}
