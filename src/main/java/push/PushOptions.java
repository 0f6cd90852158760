package push;

/**
 * The credentials a push provider registers with (app id and key, or key and secret), as the
 * client config hands them over.
 */
public class PushOptions {
    public boolean debug;
    public String appId = "";
    public String appKey = "";
    public String appSecret = "";

    public PushOptions(boolean debug) {
        this.debug = debug;
    }

    public void setIdAndKey(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }

    /**
     * appKey is overwritten here as well, so whichever setter runs last decides the key.
     */
    public void setKeyAndSecret(String appKey, String appSecret) {
        this.appKey = appKey;
        this.appSecret = appSecret;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }
}
