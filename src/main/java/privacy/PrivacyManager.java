package privacy;

import android.content.Context;

import com.app.model.AppConfig;
import com.app.model.RuntimeData;
import com.umeng.commonsdk.UMConfigure;

/**
 * Starts the SDKs that may only run once the user has agreed to the privacy policy: statistics
 * (UMeng). Runs once; crash reports are set up by the router's onPostInit.
 */
public class PrivacyManager {

    private static final PrivacyManager instance = new PrivacyManager();
    private boolean initialized = false;

    public static PrivacyManager getInstance() {
        return instance;
    }

    /**
     * Synchronized, with a one-way flag, so repeated or concurrent calls start UMeng at most once.
     */
    public synchronized void init() {
        if (initialized) {
            return;
        }
        // The flag is set before the SDK call. If UMConfigure.init throws, later calls still
        // return early and do not retry.
        initialized = true;
        Context context = RuntimeData.getInstance().getContext();
        AppConfig config = RuntimeData.getInstance().getAppConfig();
        UMConfigure.init(context, config.umengKey, config.channel, UMConfigure.DEVICE_TYPE_PHONE, null);
    }
}
