/*
 * Extends BaseResult with SDK fields and derives from them a numeric status, a non-null session id
 * and a flag check.
 */
package model;

import util.StringUtils;

public class SdkResult extends BaseResult {

    public String sessionId;
    public String nonce;
    public String timestamp;
    public String signature;
    public String certificate;
    public String appKey;
    public String payload;
    public String flag;
    public String description = "";

    /**
     * Returns 1 on success with a non-empty certificate and 3 on failure whose message is
     * APPKEY_ERROR; every other case, including success without a certificate, returns 2.
     */
    public int resultCode() {
        int resultCode = 2;
        if (success) {
            if (StringUtils.isEmpty(certificate)) {
                resultCode = 2;
            } else {
                resultCode = 1;
            }
        } else {
            if ("APPKEY_ERROR".equals(message)) {
                resultCode = 3;
            }
        }

        return resultCode;
    }

    public String getSessionId() {
        // A null session id maps to "0".
        return null == sessionId ? "0" : sessionId;
    }

    public boolean isFlagSet() {
        return "1".equals(flag);
    }
}
