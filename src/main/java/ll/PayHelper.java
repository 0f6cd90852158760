package ll;

import android.content.Context;

import app.wxpay.WeixinPayManager;

/**
 * Holds the payment managers that the WeChat entry screens hand their results to.
 */
public class PayHelper {

    private static PayHelper instance;
    public Context context;

    private PayHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PayHelper getInstance(Context context) {
        if (instance == null) {
            instance = new PayHelper(context);
        }
        return instance;
    }

    public WeixinPayManager getWxManager() {
        return WeixinPayManager.getInstance();
    }
}
