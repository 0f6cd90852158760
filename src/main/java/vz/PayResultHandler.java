package vz;

import com.app.model.RuntimeData;
import com.app.util.MLog;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import ll.PayHelper;

/**
 * Takes the requests and results that WeChat pay hands to WXPayEntryActivity: a pay result goes to
 * the WeChat pay manager, which reports success, cancel or failure.
 */
public class PayResultHandler {

    private static PayResultHandler handler;

    /**
     * Built on first use; synchronized so two threads cannot build two handlers.
     */
    public static synchronized PayResultHandler getHandler() {
        if (handler == null) {
            handler = new PayResultHandler();
        }
        return handler;
    }

    public void onReq(BaseReq req) {
        MLog.i("wxpay", "onReq " + req.getType());
    }

    public void onResp(BaseResp resp) {
        MLog.i("wxpay", "onResp type:" + resp.getType() + " errCode:" + resp.errCode);
        // Only pay results go on to the pay manager; every other type is only logged.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // The manager is reached through the application context, since this handler holds no
            // context of its own.
            PayHelper.getInstance(RuntimeData.getInstance().getContext()).getWxManager()
                    .onResp(resp);
        }
    }
}
