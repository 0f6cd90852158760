package ll;

import android.content.Context;

import app.pay.wechat.WechatPayManager;

/**
 * Holds the payment managers that the WeChat entry screens hand their results to.
 */
public class PayHelper {

    private static PayHelper instance;
    public Context context;

    private PayHelper(Context context) {
        // Keeps the application context, so the singleton never holds on to an activity passed in.
        this.context = context.getApplicationContext();
    }

    /**
     * Synchronized so two first callers cannot build two instances; later calls ignore their
     * context.
     */
    public static synchronized PayHelper getInstance(Context context) {
        if (instance == null) {
            instance = new PayHelper(context);
        }
        return instance;
    }

    public WechatPayManager getWxManager() {
        return WechatPayManager.getInstance();
    }
}
