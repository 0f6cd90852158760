package pn;

import android.util.Base64;

import com.bravatro.assemble.R;

import java.nio.charset.StandardCharsets;

/**
 * The build's settings, which YApplication copies into the AppConfig. Each one is read from a
 * system property (hcx.*) when the class loads, so a run sets them before the application starts.
 * urls names the backend the app talks to; it has no default and so always points where the
 * setting says. The config keeps its hosts Base64-encoded (as OkHttpDns and the URL manager read
 * them), so the setting's addresses are stored that way.
 */
public class AppConstants {

    /** Backend base addresses, comma separated in hcx.urls (plain text there). */
    public static String[] urls = split(System.getProperty("hcx.urls", ""));
    public static String xCode = System.getProperty("hcx.xcode", "hcx");
    public static String baseXcode = System.getProperty("hcx.base_xcode", "hcx");
    public static String buildAt = System.getProperty("hcx.build_at", "");
    /** Payment SDKs the build carries, comma separated. */
    public static String sdks = System.getProperty("hcx.sdks", "");
    /**
     * Only "true", in any case, turns debug on; any other value leaves it off.
     */
    public static boolean debug = Boolean.parseBoolean(System.getProperty("hcx.debug", "false"));
    public static String buglyId = System.getProperty("hcx.bugly_id", "");
    /**
     * Falls back to 1 when the property is missing or is not a valid integer.
     */
    public static int notificationCount = Integer.getInteger("hcx.notification_count", 1);
    public static int notificationIcon = R.mipmap.ic_launcher;
    public static String qqAppId = System.getProperty("hcx.qq_app_id", "");
    public static String wechatAppId = System.getProperty("hcx.wechat_app_id", "");
    public static String wechatAppSecret = System.getProperty("hcx.wechat_app_secret", "");
    public static String httpDnsAppId = System.getProperty("hcx.httpdns_app_id", "");

    /**
     * An empty or blank setting gives null, not an empty array, so readers of urls must check for
     * null. Each address is trimmed, then Base64-encoded without line breaks.
     */
    private static String[] split(String value) {
        if (value == null || value.trim().length() == 0) {
            return null;
        }
        // String.split drops trailing empty parts, but an empty middle part, as in "a,,b", still
        // becomes an entry.
        String[] parts = value.split(",");
        for (int i = 0; i < parts.length; i++) {
            parts[i] = Base64.encodeToString(parts[i].trim().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        }
        return parts;
    }
}
