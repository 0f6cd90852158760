package com.alibaba.sdk.android.httpdns;

import android.content.Context;
import android.util.Log;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for Alibaba Cloud HTTPDNS (not served): one service per account id, which resolves
 * hosts through the system resolver in the background and answers from its cache. An answer
 * lives 60 s; an expired one is still handed out when expired IPs are enabled (and refreshed in
 * the background).
 */
public final class HttpDns {
    private static final Map<String, HttpDnsService> services = new HashMap<>();

    private HttpDns() {
    }

    public static synchronized HttpDnsService getService(Context context, String accountId) {
        HttpDnsService service = services.get(accountId);
        if (service == null) {
            service = new Resolver();
            services.put(accountId, service);
        }
        return service;
    }

    static final class Resolver implements HttpDnsService {
        /**
         * A fixed 60 s life, where the real service keeps each answer for the TTL its server
         * returns.
         */
        private static final long TTL_MS = 60_000;

        private final Map<String, String> ips = new ConcurrentHashMap<>();
        private final Map<String, Long> resolvedAt = new ConcurrentHashMap<>();
        private final Map<String, Boolean> pending = new ConcurrentHashMap<>();
        private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "httpdns");
            t.setDaemon(true);
            return t;
        });
        private volatile boolean expiredIpEnabled;
        private volatile boolean cachedIpEnabled;
        /**
         * This flag, cachedIpEnabled and preResolveAfterNetworkChanged are stored but never read;
         * the real SDK uses them for HTTPS queries, a cache kept across launches and re-resolving
         * after network changes.
         */
        private volatile boolean httpsEnabled;
        private volatile boolean preResolveAfterNetworkChanged;
        private volatile boolean logEnabled;

        @Override
        public void setHTTPSRequestEnabled(boolean enabled) {
            httpsEnabled = enabled;
        }

        @Override
        public void setPreResolveHosts(ArrayList<String> hosts) {
            if (hosts == null) {
                return;
            }
            for (String host : hosts) {
                resolveLater(host);
            }
        }

        @Override
        public void setCachedIPEnabled(boolean enabled) {
            cachedIpEnabled = enabled;
        }

        @Override
        public void setExpiredIPEnabled(boolean enabled) {
            expiredIpEnabled = enabled;
        }

        @Override
        public void setPreResolveAfterNetworkChanged(boolean enabled) {
            preResolveAfterNetworkChanged = enabled;
        }

        @Override
        public void setLogEnabled(boolean enabled) {
            logEnabled = enabled;
        }

        @Override
        public String getIpByHostAsync(String host) {
            if (host == null || host.isEmpty()) {
                return null;
            }
            String ip = ips.get(host);
            Long at = resolvedAt.get(host);
            boolean fresh = at != null && System.currentTimeMillis() - at < TTL_MS;
            if (!fresh) {
                resolveLater(host);
            }
            if (ip != null && (fresh || expiredIpEnabled)) {
                return ip;
            }
            return null;
        }

        private void resolveLater(final String host) {
            if (host == null || host.isEmpty() || pending.putIfAbsent(host, Boolean.TRUE) != null) {
                return;
            }
            executor.execute(() -> {
                try {
                    // The system resolver answers here, not Alibaba's HTTPDNS servers.
                    String ip = InetAddress.getByName(host).getHostAddress();
                    ips.put(host, ip);
                    resolvedAt.put(host, System.currentTimeMillis());
                    if (logEnabled) {
                        Log.d("httpdns", host + " -> " + ip);
                    }
                } catch (Exception e) {
                    if (logEnabled) {
                        Log.d("httpdns", "can't resolve " + host + ": " + e);
                    }
                } finally {
                    pending.remove(host);
                }
            });
        }
    }
}
