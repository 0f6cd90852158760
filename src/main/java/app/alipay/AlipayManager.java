/*
 * Runs Alipay payments as a single shared manager. Order data comes either from a server query in
 * pay() or from a ready PaymentsP in payWithPayment(). Both copy it into orderInfo, save the
 * payment id under the "alipay_paymentid" preference and start PayStartThread. That thread checks
 * and signs the order, then starts a second thread that calls payTask.payV2 and posts the result
 * map to handler as message 1, or posts -2 on bad data or an exception. The handler maps the
 * status to success, cancel or failure, and reportResult sends non-success statuses back to the
 * server along with the saved payment id.
 */
package app.alipay;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.app.base.alipay.R;
import com.app.model.PayManager;
import com.app.model.form.PayForm;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.PaymentsP;
import com.app.model.protocol.bean.PaymentErrorB;
import com.app.util.MLog;

import java.util.Map;

import paysign.PayOrderSigner;

/**
 * 支付宝支付管理器。（单例）
 */
public class AlipayManager extends PayManager {
    /**
     * Created once by getInstance and shared, so orderInfo and payTask always hold the data of the
     * most recent pay call.
     */
    public static AlipayManager instance;
    // 订单信息
    public OrderInfo orderInfo = null;

    // 调用客户端接口类
    public PayTask payTask = null;

    // 支付宝客户端支付结果
    public Handler handler = new Handler() {
        // Message 1 carries the payV2 result map. Every negative code ends in fail(), and only -2
        // is sent from this class.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    //查看支付结果
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String result = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    MLog.i("marlo", "支付结果状态:" + resultStatus + " 结果信息:" + result);
                    // 9000 and 8000 both count as success and are not reported. reportResult
                    // describes 8000 as still processing and possibly paid.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        success();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        success();
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        //用户中途取消，汇报结果后取消
                        reportResult(resultStatus);
                        // The cancel status is reported (as result code -2) and then cancelled,
                        // with no failure toast.
                        cancel();
                    } else {
                        //其它错误向服务器汇报
                        reportResult(resultStatus);
                        // Any other status is reported, shows the failure toast and then refreshes
                        // the web view.
                        showFailTip();
                        //支付宝支付失败后刷新webview
                        webViewRefresh();
                    }
                    break;
                case -1:
                    fail();
                    break;
                case -2://交易信息有问题
                    fail();
                    break;
                case -3:
                    fail();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The first call creates the instance under the class lock, and every later call returns that
     * same object.
     */
    public static AlipayManager getInstance() {
        synchronized (AlipayManager.class) {
            if (instance == null) {
                synchronized (AlipayManager.class) {
                    instance = new AlipayManager();
                }
            }
            return instance;
        }
    }

    /**
     * Does nothing here; payment starts through pay() or payWithPayment() instead.
     */
    @Override
    public void startProcess() {

    }


    /**
     * 向服务器请求订单信息后发起支付。
     */
    @Override
    public boolean pay(PayForm form) {
        // The super call runs first because the payForm and currentActivity fields read below are
        // inherited and are not set in this class.
        super.pay(form);
        // The PayTask is built on the calling thread before the async query, so the payment thread
        // can use it later.
        payTask = new PayTask(currentActivity);
        MLog.i("marlo", "请求订单地址：" + payForm.url);
        appController.getAppSettings().queryPayments(payForm.url,
				new RequestDataCallback<PaymentsP>() {
					@Override
					public void dataCallback(PaymentsP obj) {
						MLog.i("marlo", "obj：" + obj);
						payment = obj;
						// A null response calls fail() and builds no new orderInfo.
						if (payment == null) {
                            fail();
                        } else {
                            MLog.i("marlo", "请求结果：" + payment.toString());
                            orderInfo = new OrderInfo();
                            orderInfo.setAmount(obj.getAmount());
                            orderInfo.setPaymentNo(obj.getPayment_no());
                            orderInfo.setProductName(obj.getProduct_name());
                            orderInfo.setNotifyUrl(obj.getNotify_url());
                            orderInfo.setPartner(obj.getPartner());
                            orderInfo.setSeller(obj.getSeller());
                            orderInfo.setSecretKey(obj.getSecret_key());
                            orderInfo.setPublicKey(obj.getPublic_key());
                            orderInfo.setAppId(obj.getApp_id());
                            orderInfo.setRsa2(obj.isRsa2());
                            // Stored so that reportResult can read the same id back later under
                            // this key.
                            appController.putPreference("alipay_paymentid", obj.getPayment_id());

                            // Signing and the payV2 call both run off the callback thread.
                            new PayStartThread().start();
                        }
					}
				});
        // Returns true at once; the real outcome arrives later through handler.
        return true;
    }

    @Override
    public void showCancelTip() {
    }

    @Override
    public void showFailTip() {
        showToast(R.string.alipay_fail);
    }

    @Override
    public void showSuccessTip() {
        showToast(R.string.alipay_success);
    }

    /**
     * 使用PaymentsP中已有数据进行支付
     */
    public boolean payWithPayment(PaymentsP payment) {
        // super.pay is not called on this path, so the activity is set here before PayTask needs
        // it.
        setCurrentActivity();
        payTask = new PayTask(currentActivity);
        // A null payment throws a NullPointerException here, before any state changes.
        MLog.i("marlo", "请求订单地址：" + payment.toString());
        orderInfo = new OrderInfo();
        orderInfo.setAmount(payment.getAmount());
        orderInfo.setPaymentNo(payment.getPayment_no());
        orderInfo.setProductName(payment.getProduct_name());
        orderInfo.setNotifyUrl(payment.getNotify_url());
        orderInfo.setPartner(payment.getPartner());
        orderInfo.setSeller(payment.getSeller());
        orderInfo.setSecretKey(payment.getSecret_key());
        orderInfo.setPublicKey(payment.getPublic_key());
        orderInfo.setAppId(payment.getApp_id());
        orderInfo.setRsa2(payment.isRsa2());
        appController.putPreference("alipay_paymentid", payment.getPayment_id());

        new PayStartThread().start();

        return true;
    }

    /**
     * 支付宝支付
     */
    public class PayStartThread extends Thread {

        @Override
        public void run() {
            if (MLog.debug) {
                MLog.d("XX", "根据订单信息开始进行支付");
            }
            try {
                // 先检测订单信息是否有效
                if (!isOrderInfoValid()) {
                    // A missing partner or secret key posts -2, which ends in fail().
                    handler.sendEmptyMessage(-2);
                    return;
                }
                // 生成订单信息及签名
                Map<String, String> params = PayOrderSigner.buildParams(orderInfo);
                String query = PayOrderSigner.buildQuery(params);
                String sign = PayOrderSigner.sign(params, orderInfo.getPrivateKey(), orderInfo.isRsa2());
                MLog.i("marlo", "签名完成后的信息:" + sign);
                // The order text is the query, a '&', then the signer's output appended exactly as
                // returned.
                String orderText = query + '&' + sign;
                MLog.i("marlo", "订单信息" + orderText);

                // payV2 blocks until the payment flow ends, so it runs on its own thread and hands
                // its result to handler as message 1.
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        MLog.i("marlo", "支付开始");
                        Map<String, String> result = payTask.payV2(
                                orderText, orderInfo.isRsa2());
                        MLog.i("marlo", "支付结果:" + result.toString());
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = result;
                        handler.sendMessage(msg);
                    }
                };
                // PayStartThread ends right after this; exceptions inside payRunnable are not
                // caught by the surrounding try.
                new Thread(payRunnable).start();
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure while building or signing the order is reported as -2, the same as
                // invalid order data.
                handler.sendEmptyMessage(-2);
            }
        }
    }

    /**
     * 订单信息是否有效
     */
    public final boolean isOrderInfoValid() {
        if (orderInfo == null) return false;
        // Only partner and secret key are checked; the other fields may be empty.
        return !(TextUtils.isEmpty(orderInfo.getPartner()) || TextUtils.isEmpty(orderInfo.getSecretKey()));
    }

    /**
     * 向服务器汇报支付宝支付结果
     *
     */
    public final void reportResult(String resultStatus) {
        PaymentErrorB error = new PaymentErrorB();
        error.error_code = resultStatus;
        // The default of -6 stays for 8000 and 6004, which only set a message.
        String resultCode = "-6";
        switch (resultStatus) {
            case "4000":
                error.error_string = "订单支付失败";
                resultCode = "-3";
                break;
            case "5000":
                error.error_string = "重复请求";
                resultCode = "-1000";
                break;
            case "8000":
                error.error_string = "正在处理中,有可能已经支付成功";
                break;
            case "6004":
                error.error_string = "支付结果未知,可能支付成功";
                break;
            case "6002":
                error.error_string = "网络连接出错";
                resultCode = "-1000";
                break;
            case "6001":
                error.error_string = "用户中途取消";
                resultCode = "-2";
                break;
            default:
                // Unknown statuses replace error_code with -10000, so the original status is not
                // sent.
                error.error_code = "-10000";
                error.error_string = "其它支付错误";
                resultCode = "-1000";
                break;
        }
        MLog.i("pay ", error.toString());
        // String concatenation turns a null preference into the text "null" rather than throwing.
        String payment_id = "" + appController.getPreference("alipay_paymentid", true);
        // Submitted under the channel name "alipay_sdk", with the error object's text as the
        // detail.
        appController.getAppSettings().submitPayment("alipay_sdk", payment_id, resultCode, error.toString(), null);
    }
}
