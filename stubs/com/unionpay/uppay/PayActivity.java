package com.unionpay.uppay;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the UnionPay payment plug-in's activity (com.unionpay.uppay, not served), under the
 * short name the app calls: ou(name) gives the plug-in service registered under that name (the
 * app asks by class name), null when none is. No UnionPay plug-in runs here, so none is
 * registered unless the hosting code puts one.
 */
public class PayActivity extends Activity {
    private final Map<String, Object> services = new HashMap<>();

    public void putService(String name, Object service) {
        services.put(name, service);
    }

    public Object ou(String name) {
        return services.get(name);
    }
}
