package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

/**
 * Stand-in for HMS's HmsInstanceId (not served). HMS Core is not on this device, so getToken fails
 * with an ApiException, as it does on a device without HMS.
 */
public class HmsInstanceId {
    /** HMS's status code for "HMS Core is not installed". */
    public static final int HMS_NOT_INSTALLED = 907135000;

    private final Context context;

    private HmsInstanceId(Context context) {
        this.context = context;
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId(context);
    }

    /**
     * Always throws here, whatever the arguments; on a device with HMS Core, HMS returns a token.
     */
    public String getToken(String appId, String scope) throws ApiException {
        throw new ApiException(HMS_NOT_INSTALLED, "HMS Core is not available");
    }
}
