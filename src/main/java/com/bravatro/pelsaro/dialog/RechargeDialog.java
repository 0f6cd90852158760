/*
 * Shows a bottom sheet of recharge products and payment channels taken from a Recharge, creates
 * payment orders through PaymentPresenter and hands them to a native payment manager or a web
 * page. Callers construct it and then call setRecharge, which sets the layout managers and cancel
 * behaviour and then binds the adapters. The presenter answers a purchase with onPayCreated.
 * Payment results arrive as local broadcasts to PayResultReceiver, which is registered in the
 * constructor and unregistered when the window detaches. The optional listener receives "close"
 * from the close button and from the back key.
 */
package com.bravatro.pelsaro.dialog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.model.protocol.PaymentsP;
import com.app.model.protocol.bean.PaymentChannel;
import com.app.model.protocol.bean.Product;
import com.app.model.protocol.bean.Recharge;
import com.app.model.protocol.bean.RechargeBanner;
import com.app.util.MLog;
import com.app.util.Util;
import com.app.views.WLinearLayoutManager;
import com.bravatro.pelsaro.R;

import java.util.List;

import app.api.AppApi;
import app.api.ServiceHolder;
import broadcast.BroadcastHelper;
import app.callback.ItemListener;
import app.chat.dialog.PaymentChannelAdapter;
import app.chat.dialog.ProductAdapter;
import app.dialog2.BaseActivityDialog;
import app.alipay.AlipayManager;
import app.pay.wechat.WechatPayManager;
import app.presenter.PaymentPresenter;
import app.presenter2.BasePresenter;
import app.videocall2.CallDialogManager;
import app.view.PaymentView;
import pay.miniprogram.MiniPayManager;

public class RechargeDialog extends BaseActivityDialog implements PaymentView {

    public PaymentPresenter presenter;

    public RecyclerView moneyList;
    public RecyclerView channelList;
    public ProductAdapter productAdapter;
    public PaymentChannelAdapter paymentChannelAdapter;

    public Recharge recharge;
    public TextView moreButton;
    public ItemListener listener;
    public PayResultReceiver payResultReceiver = null;

    public RechargeDialog(Context context, int theme) {
        super(context, theme);

        setContentView(R.layout.dialog_recharge);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        // Initially the back key cannot cancel the dialog but a touch outside can; refreshLayout
        // may change both.
        setCancelable(false);
        setCanceledOnTouchOutside(true);

        findViewById(R.id.tv_purchase).setSelected(true);
        findViewById(R.id.tv_purchase).setOnClickListener(clickListener);
        findViewById(R.id.tv_close).setOnClickListener(clickListener);
        findViewById(R.id.tv_more_setseal).setOnClickListener(clickListener);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvContent = findViewById(R.id.tv_content);
        TextView tvDiamondsBalance = findViewById(R.id.tv_diamonds_balance);
        moreButton = (TextView) findViewById(R.id.tv_more_setseal);

        moneyList = (RecyclerView) findViewById(R.id.rv_money);
        channelList = (RecyclerView) findViewById(R.id.rv_payment_channel);
        // Success and cancel results are received through BroadcastHelper for as long as the
        // dialog is attached; onDetachedFromWindow undoes this registration.
        payResultReceiver = new PayResultReceiver();
        BroadcastHelper broadcastHelper = BroadcastHelper.getInstance(getContext());
        IntentFilter filter = new IntentFilter();
        filter.addAction("action.com.google.web.load");
        filter.addAction("action.pay.cancel");
        broadcastHelper.registerReceiver(payResultReceiver, filter);
    }

    /**
     * Uses the bottom_dialog theme by default.
     */
    public RechargeDialog(Context context) {
        this(context, R.style.bottom_dialog);
    }

    @Override
    public void close() {
        dismiss();
    }

    @Override
    public synchronized void dismiss() {
        presenter.doNothing();
        super.dismiss();
    }

    /**
     * The recharge must be non-null. refreshLayout runs first so that the layout managers are in
     * place before bindRecharge attaches the adapters.
     */
    public void setRecharge(Recharge recharge) {
        this.recharge = recharge;
        refreshLayout();
        bindRecharge(recharge);
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_purchase) {
                purchase();
            } else if (v.getId() == R.id.tv_close) {
                // The listener hears "close" before the dialog is dismissed and the call dialog
                // manager is refreshed.
                if (listener != null) {
                    listener.consume("close");
                }
                dismiss();
                CallDialogManager.getInstance().refreshDialog();
            } else if (v.getId() == R.id.tv_more_setseal) {
                // The "more" button opens the recharge URL only when the recharge has a non-empty
                // one.
                if (recharge != null && !TextUtils.isEmpty(recharge.getRecharge_url())) {
                    ServiceHolder.getAppHelper().getAppSettings().openWebPage(recharge.getRecharge_url(), true);
                }
            }
        }
    };

    public void purchase() {
        // The adapters exist only after bindRecharge found non-empty product and channel lists.
        // Without them, or without a selection in each, the purchase returns silently.
        if (null == productAdapter) return;
        if (null == paymentChannelAdapter) return;

        Product product = productAdapter.getSelectedProduct();
        PaymentChannel channel = paymentChannelAdapter.getSelectedChannel();
        if (null == product || null == channel) return;
        // A WeChat channel is refused with a toast when the WeChat app is not installed; other
        // channels pass.
        if (!Util.isWeChatAppInstalled(getContext()) && channel.isWeixin()) {
            showToast(R.string.phone_isweixinavilible);
            return;
        }
        showProgress();
        // The recharge's fee_fr value goes along with the channel id and product id. The non-null
        // adapters imply that setRecharge has already set recharge.
        presenter.pay(String.valueOf(channel.getId()), product.getId(), recharge.getFee_fr());
        CallDialogManager.getInstance().refreshDialog();
    }

    @Override
    public void onPayCreated(PaymentsP p) {
        // An empty URL means an app payment: the channel selected at callback time picks the
        // WeChat, Alipay or mini-program route, and a channel of none of these four kinds does
        // nothing. A non-empty URL opens as a web page.
        if (TextUtils.isEmpty(p.getUrl())) {
            PaymentChannel channel = paymentChannelAdapter.getSelectedChannel();
            if (channel.isWeixin()) {
                WechatPayManager.getInstance().pay(p);
            } else if (channel.isAlipay()) {
                AlipayManager.getInstance().payWithPayment(p);
            } else if (channel.isNetpayWeixin()) {
                MiniPayManager.getInstance().payWeixin(p.getAppPayRequest());
            } else if (channel.isNetpayAlipay()) {
                MiniPayManager.getInstance().payAlipay(p.getAppPayRequest());
            }
        } else {
            AppApi.getAppServiceImpl().openWebPage(p.getUrl(), true);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        MLog.i("dorvik", "RechargeDialog onDetachedFromWindow");
        // Unregistering here pairs with the registration in the constructor, so a detached dialog
        // stops reacting to payment broadcasts.
        if (payResultReceiver != null) {
            BroadcastHelper.getInstance(getContext()).unregisterReceiver(payResultReceiver);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key notifies the listener and then still passes the event on to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (listener != null) {
                listener.consume("close");
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public synchronized void show() {
        super.show();
        MLog.i("dorvik", "RechargeDialog show");
    }

    public void bindRecharge(Recharge p) {
        // Each adapter is replaced only when its list is non-empty. An empty or null list leaves
        // the previous adapter, or none, in place.
        List<Product> products = p.getProducts();
        if (products != null && products.size() > 0) {
            productAdapter = new ProductAdapter(getContext(), products, presenter);
            productAdapter.setPayChannel(p.getProduct_type());
            moneyList.setAdapter(productAdapter);
        }
        List<PaymentChannel> channels = p.getPayment_channels();
        if (channels != null && channels.size() > 0) {
            paymentChannelAdapter = new PaymentChannelAdapter(channels);
            channelList.setAdapter(paymentChannelAdapter);
            paymentChannelAdapter.setSelectListener(new PaymentChannelAdapter.PaymentChannelSelectListener() {
            });
        }
    }

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new PaymentPresenter(this);
        }
        return presenter;
    }

    public final void refreshLayout() {
        // If any part is null, the method returns before the cancel settings or layout managers
        // are set.
        if (null == recharge) return;
        if (recharge.getBanners() == null) return;
        if (recharge.getProducts() == null) return;
        if (recharge.getPayment_channels() == null) return;
        moreButton.setVisibility(recharge.isIs_more() ? View.VISIBLE : View.GONE);
        // A fee_fr of "in_dialog" makes the dialog fully cancelable. Otherwise a first banner with
        // a non-empty description makes it non-cancelable both ways, and without one the current
        // settings stay.
        if ("in_dialog".equals(recharge.getFee_fr())) {
            setCancelable(true);
            setCanceledOnTouchOutside(true);
        } else {
            if (recharge.getBanners().size() > 0) {
                RechargeBanner banner = recharge.getBanners().get(0);
                if (!TextUtils.isEmpty(banner.getDescription())) {
                    setCancelable(false);
                    setCanceledOnTouchOutside(false);
                }
            }
        }
        // Products scroll in a single horizontal row, while channels sit in a two-column grid.
        moneyList.setLayoutManager(new WLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        channelList.setLayoutManager(new GridLayoutManager(getContext(), 2));
    }

    public void setListener(ItemListener listener) {
        this.listener = listener;
    }

    public class PayResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String stringExtra = intent.getAction();
            // A success action shows a toast and dismisses the dialog. A cancel action only shows
            // a toast and keeps the dialog open for another try.
            if (stringExtra.equals("action.com.google.web.load")) {
                MLog.i("dorvik", "支付成功");
                showToast(R.string.wxpay_success);
                dismiss();
            } else if (stringExtra.equals("action.pay.cancel")) {
                MLog.i("dorvik", "支付取消");
                showToast(R.string.wxpay_cancel);
            }
        }
    }
}
