/*
 * A collection of static helpers for device, network, package and display information, intents for
 * system settings and the installer, hashing and formatting, and reading asset and theme-package
 * files. Methods with no Context argument take it from RuntimeData, so they need that context to
 * be set. Many lookups catch exceptions and fall back to an empty string, 0, false or null instead
 * of throwing. The shared state is the Random instance and the analysisZipJson field, which
 * getAnalysisZipJson rewrites under the class lock on every call.
 */
package com.app.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.webkit.WebView;

import androidx.core.content.FileProvider;

import com.app.activity.CoreActivity;
import com.app.model.RuntimeData;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.util.Locale;
import java.util.Random;

import app.view2.ActivityResultListener;

/**
 * 通用工具：设备与网络信息、版本、尺寸换算、系统设置跳转、安装包打开等。
 */
public class Util {

    /**
     * One generator shared by every getRandomInt call instead of a new one each time.
     */
    private static final Random random = new Random();

    /**
     * 本地主题包中 dist/app.json 解析后的内容，解析失败为 null。
     */
    private static JSONObject analysisZipJson;

    public static boolean isMainThread() {
        // True when the caller runs on the thread that owns the main Looper.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * 界面是否还能使用（未结束、未销毁）。
     */
    public static boolean isActivityUseable(Context context) {
        if (context == null) {
            return false;
        }
        // A context that is not an Activity counts as usable as long as it is not null.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                return false;
            }
            // isDestroyed exists only from API 17, so on older versions isFinishing is the only
            // check.
            if (Build.VERSION.SDK_INT >= 17 && activity.isDestroyed()) {
                return false;
            }
        }
        return true;
    }

    public static int dip2px(float dpValue) {
        return dip2px(RuntimeData.getInstance().getContext(), dpValue);
    }

    public static int dip2px(Context context, float dpValue) {
        // Uses the system display metrics when no context is given.
        DisplayMetrics metrics = context != null ? context.getResources().getDisplayMetrics()
                : android.content.res.Resources.getSystem().getDisplayMetrics();
        // Adding 0.5 rounds to the nearest pixel: 10dp at density 2.75 is 27.5 + 0.5, which
        // truncates to 28.
        return (int) (dpValue * metrics.density + 0.5f);
    }

    /**
     * min 到 max 之间（含两端）的随机数。
     */
    public static int getRandomInt(int min, int max) {
        // An empty or reversed range returns min. For (3, 7), nextInt(5) gives 0..4, so the result
        // is 3..7 inclusive.
        if (max <= min) {
            return min;
        }
        return min + random.nextInt(max - min + 1);
    }

    /**
     * Reads the application label as the launcher shows it; any failure gives an empty string.
     */
    public static String getAppName(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            return context.getApplicationInfo().loadLabel(pm).toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        // Missing package info or a null version name gives an empty string, just as
        // getVersionCode gives 0.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isNetworkAvailable() {
        // A null context or a missing connectivity service reports no network.
        Context context = RuntimeData.getInstance().getContext();
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // Checks only that the active network is connected; it does not test whether a server can
        // be reached.
        return info != null && info.isConnected();
    }

    public static boolean isWIFIConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A Wi-Fi network that is connected but not the active network gives false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * 网络类型：WIFI、4G、3G、2G、MOBILE，没有网络时为"无网络"。
     */
    public static String getAPNType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service, no active network, or one that is not connected all give the
        // no-network text.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "无网络";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        }
        // Mobile subtypes map to a generation label. Any subtype not listed here, such as HSUPA,
        // falls through to MOBILE.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4G";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
                return "2G";
            default:
                return "MOBILE";
        }
    }

    public static boolean isWeChatAppInstalled(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean isInstallAliPAy(Context context) {
        return isInstalled(context, "com.eg.android.AlipayGphone");
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            // A package counts as installed exactly when getPackageInfo succeeds;
            // NameNotFoundException or any other exception gives false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 打开系统网络设置，requestCode 小于 0 时不等待返回。
     */
    public static void openSetting(int requestCode) {
        Activity activity = RuntimeData.getInstance().getCurrentActivity();
        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        // With no current Activity, the app context starts the screen with FLAG_ACTIVITY_NEW_TASK,
        // which a non-Activity context needs. No result comes back in that case.
        if (activity == null) {
            Context context = RuntimeData.getInstance().getContext();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if (requestCode < 0) {
            activity.startActivity(intent);
        } else {
            // The result comes back to the current activity with this request code.
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * 打开本应用的系统设置页，返回时交给 listener。
     */
    public static void openAppSetting(CoreActivity activity, ActivityResultListener listener, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI with this app's package name opens this app's details page.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.setActivityResult(listener);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 打开安装包。
     */
    public static void openAPK(Context context, String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        if (!file.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK lets any context, not only an Activity, start the installer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static String getResString(int resId) {
        return RuntimeData.getInstance().getContext().getString(resId);
    }

    /**
     * 设备号，没有权限或取不到时为空串。
     */
    public static String getIMEI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // A null service or a null ID both map to an empty string. A SecurityException thrown
            // without phone permission is caught the same way.
            String id = tm == null ? null : tm.getDeviceId();
            return id == null ? "" : id;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 卡槽 slot 的 IMSI，没有权限或取不到时为空串。
     */
    public static String getIMSI(int slot, Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // As with getIMEI, a null service or a null ID gives an empty string.
            String id = tm == null ? null : tm.getSubscriberId();
            return id == null ? "" : id;
        } catch (Exception e) {
            return "";
        }
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 设备标识上报前的编码（Base64）。
     */
    public static String codeExchage(String value) {
        if (value == null) {
            return "";
        }
        try {
            // NO_WRAP keeps the output on one line; for example, "abc" becomes "YWJj". If encoding
            // fails, the input is returned unchanged.
            return Base64.encodeToString(value.getBytes("UTF-8"), Base64.NO_WRAP);
        } catch (Exception e) {
            return value;
        }
    }

    public static String md5(String text) {
        if (text == null) {
            return "";
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // Hashes the UTF-8 bytes, so the same text gives the same 32-character lowercase hex
            // on every device. Null input or any failure gives an empty string.
            byte[] bytes = digest.digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format(Locale.US, "%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static String getHost(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        try {
            // Uri.parse does not validate the string. A string with no scheme, such as "a.com/x",
            // has a null host and gives an empty string.
            String host = Uri.parse(url).getHost();
            return host == null ? "" : host;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 文件扩展名（不带点），url 中的参数不算在内。
     */
    public static String getExtensionName(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String path = url;
        // The query is cut off first, so "a/b.mp4?x=1.2" gives "mp4". No dot, a dot before the
        // last slash, or a trailing dot gives an empty string.
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        int dot = path.lastIndexOf('.');
        int slash = path.lastIndexOf('/');
        if (dot < 0 || dot < slash || dot == path.length() - 1) {
            return "";
        }
        return path.substring(dot + 1);
    }

    /**
     * 剩余时间：不足一分钟为"N秒"，否则"M分N秒"。
     */
    public static String formatTime(int seconds, String secondText, String minuteText) {
        // Negative input shows as zero. For example, 125 with "s" and "m" gives "2m5s".
        if (seconds < 0) {
            seconds = 0;
        }
        if (seconds < 60) {
            return seconds + secondText;
        }
        return (seconds / 60) + minuteText + (seconds % 60) + secondText;
    }

    /**
     * 下载速度（字节/秒）转为 B/s、KB/s、MB/s。
     */
    public static String formatSpeed(double speed) {
        // The thresholds are powers of 1024: 1023 gives "1023B/s", 1536 gives "1.5KB/s", and
        // 2097152 gives "2.0MB/s".
        if (speed < 1024) {
            return String.format(Locale.US, "%dB/s", (long) speed);
        } else if (speed < 1024 * 1024) {
            return String.format(Locale.US, "%.1fKB/s", speed / 1024);
        }
        return String.format(Locale.US, "%.1fMB/s", speed / 1024 / 1024);
    }

    public static String getFromAssets(Context context, String fileName) {
        StringBuilder sb = new StringBuilder();
        try {
            InputStream in = context.getAssets().open(fileName);
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            String line;
            // Each line is followed by '\n', so non-empty content ends with a newline. If reading
            // fails, the error is logged and whatever was read so far is returned.
            while ((line = reader.readLine()) != null) {
                sb.append(line).append('\n');
            }
            reader.close();
        } catch (Exception e) {
            MLog.e("Util", "getFromAssets " + fileName + " " + e.getMessage());
        }
        return sb.toString();
    }

    public static String getProcessName(Context context) {
        // Finds this process's name by matching its pid against the running app processes. Returns
        // null if there is no match or the service is unavailable.
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return null;
    }

    /**
     * Android P 起，非主进程的 WebView 需要单独的数据目录。
     */
    public static void webviewSetPath(Context context) {
        // setDataDirectorySuffix must run before any WebView is created in the process and throws
        // if called too late, which is why it is caught and logged. The main process, whose name
        // equals the package name, keeps the default directory.
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = getProcessName(context);
            if (processName != null && !processName.equals(context.getPackageName())) {
                try {
                    WebView.setDataDirectorySuffix(processName);
                } catch (Exception e) {
                    MLog.e("Util", "webviewSetPath " + e.getMessage());
                }
            }
        }
    }

    /**
     * 解析本地主题包里的 dist/app.json，失败返回 null。
     */
    public static synchronized JSONObject getAnalysisZipJson() {
        // Reads the file again on every call instead of returning the cached field. A missing file
        // clears the field.
        File file = new File(WeexUtil.getWeexJsPath() + "/dist/app.json");
        if (!file.exists()) {
            analysisZipJson = null;
            return null;
        }
        try {
            InputStream in = new FileInputStream(file);
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // Lines are joined with no separator; this is enough for JSON because line breaks
                // between tokens are only whitespace.
                sb.append(line);
            }
            reader.close();
            analysisZipJson = new JSONObject(sb.toString());
        } catch (Exception e) {
            MLog.e("Util", "getAnalysisZipJson " + e.getMessage());
            // Any read or parse error is logged and leaves the field null.
            analysisZipJson = null;
        }
        return analysisZipJson;
    }
}
