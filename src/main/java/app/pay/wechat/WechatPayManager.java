package app.pay.wechat;

import android.content.Context;
import android.text.TextUtils;

import com.app.model.PayManager;
import com.app.model.RuntimeData;
import com.app.model.form.PayForm;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.PaymentsP;
import com.app.util.MLog;
import com.example.unifypay.R;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

/**
 * 微信支付管理器（单例）。服务器下单后在 app_pay_request 中给出微信 App 支付的参数（appid、partnerid、
 * prepayid、package、noncestr、timestamp、sign），由微信客户端完成支付，结果经 WXPayEntryActivity
 * 回到 {@link #onResp}。没有微信客户端时支付失败。
 */
public class WechatPayManager extends PayManager {

    public static WechatPayManager instance;

    public IWXAPI api;
    public String appId;

    public static WechatPayManager getInstance() {
        synchronized (WechatPayManager.class) {
            // Created lazily under the class lock, so concurrent callers share one instance.
            if (instance == null) {
                instance = new WechatPayManager();
            }
            return instance;
        }
    }

    @Override
    public void startProcess() {
        startProcess(R.string.wxpay_process);
    }

    /** 向服务器请求订单后发起支付 */
    @Override
    public boolean pay(PayForm form) {
        super.pay(form);
        appController.getAppSettings().queryPayments(payForm.url, new RequestDataCallback<PaymentsP>() {
            @Override
            public void dataCallback(PaymentsP obj) {
                // A null answer to the order query fails the payment.
                if (obj == null) {
                    fail();
                } else {
                    pay(obj);
                }
            }
        });
        // true means only that the order query was sent. The outcome comes later through fail or
        // the second pay.
        return true;
    }

    /** 用已下好的订单发起微信支付 */
    public boolean pay(PaymentsP p) {
        // payment is stored before parsing, so it stays current even when the parse fails.
        payment = p;
        // Must run before the context is chosen below, which reads currentActivity.
        setCurrentActivity();
        PayReq req = new PayReq();
        try {
            JSONObject json = new JSONObject(p.getAppPayRequest());
            req.appId = json.optString("appid");
            req.partnerId = json.optString("partnerid");
            req.prepayId = json.optString("prepayid");
            // Falls back to "Sign=WXPay" when the server leaves package out.
            req.packageValue = json.optString("package", "Sign=WXPay");
            req.nonceStr = json.optString("noncestr");
            req.timeStamp = json.optString("timestamp");
            req.sign = json.optString("sign");
        } catch (Exception e) {
            MLog.i("wxpay", "支付参数有误:" + p.getAppPayRequest());
            fail();
            return false;
        }
        // appid and prepayid must be present. The other fields are sent even when empty.
        if (TextUtils.isEmpty(req.appId) || TextUtils.isEmpty(req.prepayId)) {
            fail();
            return false;
        }
        // Falls back to the app context when no activity is current.
        Context context = currentActivity != null ? currentActivity : RuntimeData.getInstance().getContext();
        // The appid comes from the order, so each payment registers its own.
        appId = req.appId;
        api = WXAPIFactory.createWXAPI(context, appId);
        // Registered before sendReq.
        api.registerApp(appId);
        // sendReq is tried only when WeChat is installed. A missing client and a refused send both
        // fail at once.
        if (!api.isWXAppInstalled() || !api.sendReq(req)) {
            fail();
            return false;
        }
        return true;
    }

    /** 微信客户端返回的支付结果：0 成功，-2 用户取消，其它失败 */
    public void onResp(BaseResp resp) {
        // Answers other than pay answers are ignored and leave the process running.
        if (resp == null || resp.getType() != ConstantsAPI.COMMAND_PAY_BY_WX) {
            return;
        }
        // The process sign stops before any outcome is told.
        stopProcess();
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            success();
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            // The cancel tip shows before cancel runs.
            showCancelTip();
            cancel();
        } else {
            fail();
        }
    }

    @Override
    public void showCancelTip() {
        showToast(R.string.wxpay_cancel);
    }

    @Override
    public void showSuccessTip() {
        showToast(R.string.wxpay_success);
    }

    @Override
    public void showFailTip() {
        showToast(R.string.wxpay_fail);
    }
}
