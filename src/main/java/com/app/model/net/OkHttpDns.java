/*
 * Resolves hostnames for OkHttp through the HttpDns service, and falls back to the system resolver
 * when that service has no address ready. A single shared instance is built from a Context. It
 * turns on HTTPS lookups, IP caching, reuse of expired IPs and pre-resolution after network
 * changes. The hosts to pre-resolve come from the app config, where each is stored Base64-encoded.
 * init() re-applies that list, for example after the config has been loaded.
 */
package com.app.model.net;

import android.content.Context;
import android.util.Base64;

import okhttp3.Dns;

import com.alibaba.sdk.android.httpdns.HttpDns;
import com.alibaba.sdk.android.httpdns.HttpDnsService;
import com.app.model.RuntimeData;
import com.app.util.MLog;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OkHttpDns implements Dns {

    public static String APP_ID = "YOUR_HTTPDNS_ACCOUNT_ID";
    /**
     * Created on the first getInstance call. Any Context passed on later calls is ignored.
     */
    private static OkHttpDns instance;
    public HttpDnsService httpdns;

    private OkHttpDns(Context context) {
        //获取HttpDns服务
        httpdns = HttpDns.getService(context, APP_ID);
        //设置是否采用https服务，此处设置为采用；
        httpdns.setHTTPSRequestEnabled(true);
        //设置预解析域名，可以设置单个或多个；
        httpdns.setPreResolveHosts(getUrls());
        //设置是否开启缓存IP功能
        httpdns.setCachedIPEnabled(true);
        //设置是否开启复用过期IP功能
        httpdns.setExpiredIPEnabled(true);
        //网络变化后重新预解析
        httpdns.setPreResolveAfterNetworkChanged(true);
        // Service logging is turned on only in debug builds.
        if (MLog.debug){
            httpdns.setLogEnabled(true);
        }
    }

    public static OkHttpDns getInstance(Context context) {
        if (instance == null) {
            instance = new OkHttpDns(context);
        }
        return instance;
    }

    /**
     * Returns null when the config has no url list. Otherwise each entry is Base64-decoded and
     * turned into a String using the platform default charset.
     */
    private ArrayList<String> getUrls(){
        ArrayList<String> urls = null;
        String[] enUrls = RuntimeData.getInstance().getAppConfig().urls;
        if (enUrls==null){
            return null;
        }
        urls = new ArrayList<>();
        for (String string : enUrls){
            byte[] bytes = Base64.decode(string,Base64.DEFAULT);
            urls.add(new String(bytes));
        }
        return urls;
    }

    /**
     * 预先解析域名
     */
    public void init() {
        //设置预解析域名，可以设置单个或多个；
        ArrayList<String> urls = getUrls();
        // Skips the update when the list is null or empty.
        if (urls!=null && urls.size()>0){
            httpdns.setPreResolveHosts(urls);
        }
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        //通过异步解析接口获取ip
        String ip = httpdns.getIpByHostAsync(hostname);
        //如果ip 不为null，直接使用该IP访问，如果为null，走系统DNS服务解析
        if (ip != null) {
            // The async lookup returns a cached IP at once or null without waiting. Resolving an
            // IP literal does no network query and yields that single address.
            return Arrays.asList(InetAddress.getAllByName(ip));
        } else {
            MLog.i("dns","走系统DNS服务解析域名:"+hostname);
            //返回默认的dns解析
            return Dns.SYSTEM.lookup(hostname);
        }
    }
}
