package com.alibaba.sdk.android.httpdns;

import java.util.ArrayList;

/**
 * Stand-in for Alibaba Cloud HTTPDNS's service interface (not served): host to IP answers taken
 * from a cache, filled in the background.
 */
public interface HttpDnsService {
    void setHTTPSRequestEnabled(boolean enabled);

    void setPreResolveHosts(ArrayList<String> hosts);

    void setCachedIPEnabled(boolean enabled);

    void setExpiredIPEnabled(boolean enabled);

    void setPreResolveAfterNetworkChanged(boolean enabled);

    void setLogEnabled(boolean enabled);

    /**
     * The cached IP for the host, or null while none is known (a lookup then starts in the
     * background, for the next call).
     */
    String getIpByHostAsync(String host);
}
