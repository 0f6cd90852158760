package app.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.app.model.RuntimeData;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

import java.net.URLEncoder;

/**
 * 统一支付：把服务器给出的支付参数交给对应的客户端完成支付。微信（"01"）打开收银小程序
 * （参数 miniuser、minipath），支付宝（"04"）用 qrCode 打开支付宝客户端。客户端不在或参数有误时，
 * 回调结果码 "3000"。
 */
public class RewardDialog {

    public static final String TYPE_WEIXIN = "01";
    public static final String TYPE_ALIPAY = "04";

    public static RewardDialog instance;

    public Context context;
    public ClosePopupDialog listener;

    public RewardDialog(Context context) {
        this.context = context;
    }

    /**
     * One shared instance. A later call with an activity swaps that activity in as context, and a
     * null activity keeps the old one. A first call with null leaves context null.
     */
    public static synchronized RewardDialog getInstance(Activity activity) {
        if (instance == null) {
            instance = new RewardDialog(activity);
        } else if (activity != null) {
            instance.context = activity;
        }
        return instance;
    }

    public void setListener(ClosePopupDialog listener) {
        this.listener = listener;
    }

    /**
     * Only failures reach the listener. Once a client has been opened, nothing is reported here.
     */
    public void sendPayRequest(BasePresenter request) {
        JSONObject json;
        try {
            // Catches a null or malformed payRequest before the pay type is looked at.
            json = new JSONObject(request.payRequest);
        } catch (Exception e) {
            result("3000", "支付参数有误");
            return;
        }
        if (TYPE_WEIXIN.equals(request.payType)) {
            payWeixin(json);
        } else if (TYPE_ALIPAY.equals(request.payType)) {
            payAlipay(json);
        } else {
            result("3000", "不支持的支付类型");
        }
    }

    public void payWeixin(JSONObject json) {
        // The mini program opens under the app's configured WeChat appid, not one from the payment
        // data.
        String appId = RuntimeData.getInstance().getAppConfig().weChatConfig == null ? null
                : RuntimeData.getInstance().getAppConfig().weChatConfig.appid;
        String user = json.optString("miniuser");
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(user)) {
            result("3000", "支付参数有误");
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        if (!api.isWXAppInstalled()) {
            result("3000", "未安装微信");
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = user;
        req.path = json.optString("minipath");
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        // false means the request never reached WeChat. A true return reports nothing.
        if (!api.sendReq(req)) {
            result("2000", "微信支付失败");
        }
    }

    public void payAlipay(JSONObject json) {
        String qrCode = json.optString("qrCode");
        if (TextUtils.isEmpty(qrCode)) {
            result("3000", "支付参数有误");
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("alipays://platformapi/startapp?saId=10000007&qrcode=" + URLEncoder.encode(qrCode, "UTF-8")));
            // No app handles the alipays scheme, which is reported as Alipay not installed.
            if (intent.resolveActivity(context.getPackageManager()) == null) {
                result("3000", "未安装支付宝");
                return;
            }
            // Starting an activity from a context that is not an activity needs a new task.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            result("2000", "支付宝支付失败");
        }
    }

    public void result(String code, String msg) {
        if (listener != null) {
            listener.onResult(code, msg);
        }
    }
}
