package com.app.util;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;

/**
 * 动态页面（主题包）的本地目录与地址判断。
 */
public class WeexUtil {

    /**
     * 主题包解压目录。
     */
    public static String getWeexJsPath() {
        String path = FileUtil.getPrivatePath() + "/weex";
        FileUtil.makeDir(path);
        return path;
    }

    /**
     * 自定义协议地址（如 browser://、url://）后面是否带着域名；没有时是相对后台的路径。
     */
    public static boolean hasDomainName(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        int scheme = url.indexOf("://");
        String rest = scheme >= 0 ? url.substring(scheme + 3) : url;
        if (rest.startsWith("/")) {
            return false;
        }
        int slash = rest.indexOf('/');
        String host = slash >= 0 ? rest.substring(0, slash) : rest;
        int query = host.indexOf('?');
        if (query >= 0) {
            host = host.substring(0, query);
        }
        return host.contains(".") || host.contains(":") || host.equals("localhost");
    }

    /**
     * 读出本地文本文件，读不了时为空串。
     */
    public static String loadLocalFile(String path) {
        StringBuilder sb = new StringBuilder();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(path), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                if (sb.length() > 0) {
                    sb.append('\n');
                }
                sb.append(line);
            }
        } catch (Exception e) {
            MLog.e("WeexUtil", "loadLocalFile " + path + " " + e.getMessage());
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception ignored) {
                }
            }
        }
        return sb.toString();
    }
}
