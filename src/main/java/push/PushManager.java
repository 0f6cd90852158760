package push;

import android.content.Context;

import app.push.PushRegistrar;
import app.push.huawei.HuaweiPushProvider;
import app.pushapi.TokenCallback;
import util.RomUtil;

/**
 * Registers the device with the push service of its phone maker (Huawei on EMUI, Xiaomi on MIUI);
 * on other phones there is no vendor push and nothing is registered.
 */
public class PushManager {

    public static PushManager instance;

    public static synchronized PushManager getInstance() {
        if (instance == null) {
            instance = new PushManager();
        }
        return instance;
    }

    public PushProvider provider;

    /**
     * Credentials are loaded before register because providers register with them. On any phone
     * other than EMUI or MIUI, provider keeps its previous value and callback is never called.
     */
    public void register(Context context, TokenCallback callback, PushOptions options) {
        if (RomUtil.isEmui()) {
            provider = new HuaweiPushProvider();
        } else if (RomUtil.isMiui()) {
            provider = new PushRegistrar();
        } else {
            return;
        }
        provider.loadCredentials(context, options);
        provider.register(context, callback);
    }
}
