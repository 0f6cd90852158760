/*
 * Reports runtime facts (channel, version, device id, session token, package, app name,
 * application flags) by reading the RuntimeData singleton, its AppConfig or its Context on every
 * call. A channel code or session key set here takes precedence over those sources. Other values
 * fall back to "" or 0 when the config or the context is null.
 */
package appconfig;

import android.content.Context;

import com.app.model.AppConfig;
import com.app.model.RuntimeData;

/**
 * The runtime environment as the configuration sees it, read from the app's RuntimeData and
 * AppConfig; the session key and channel code set here are kept here.
 */
public class Environment {
    private String sessionKey = "";
    private String channelCode = "";

    /**
     * Re-read on each call rather than cached, so a config replaced in RuntimeData is seen at
     * once.
     */
    private AppConfig config() {
        return RuntimeData.getInstance().getAppConfig();
    }

    public String getChannel() {
        // A null or empty channel code counts as unset, so setChannelCode("") goes back to the
        // AppConfig channel.
        if (channelCode != null && !channelCode.isEmpty()) {
            return channelCode;
        }
        return config() == null ? "" : config().channel;
    }

    public String getVersionName() {
        return config() == null ? "" : config().version_name;
    }

    public int getVersionCode() {
        return config() == null ? 0 : config().version_code;
    }

    public String getDeviceId() {
        return RuntimeData.getInstance().getCid();
    }

    public void setUserId(String userId) {
        RuntimeData.getInstance().setUserId(userId);
    }

    /** The session key set here, else the server session id. */
    public String getSessionToken() {
        if (sessionKey != null && !sessionKey.isEmpty()) {
            return sessionKey;
        }
        return RuntimeData.getInstance().getSid();
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public int getFlags() {
        Context context = getContext();
        // Returns the ApplicationInfo flag bits, or 0 when there is no Context.
        return context == null ? 0 : context.getApplicationInfo().flags;
    }

    public String getAppName() {
        Context context = getContext();
        // loadLabel returns a CharSequence, which String.valueOf turns into a String.
        return context == null ? "" : String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    public Context getContext() {
        return RuntimeData.getInstance().getContext();
    }

    public String getPackageName() {
        Context context = getContext();
        return context == null ? "" : context.getPackageName();
    }
}
