/*
 * Builds the data, device and agent query pairs, each as name=value with the value URL-encoded in
 * UTF-8.
 */
package params;

import android.content.Context;
import android.os.Build;

import java.net.URLEncoder;

/**
 * Parts of a cashier request query: the encoded data, the device and the user agent.
 */
public class ParamUtil {

    /**
     * A null value is encoded as empty, and a failed encoding also gives an empty value, so each
     * formatter returns at least its name and '='.
     */
    private static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }

    public static String formatData(String encodeJson) {
        return "data=" + encode(encodeJson);
    }

    public static String formatDevice(Context context) {
        // Manufacturer, model, Android release and package name are joined by commas. With no
        // context the package part is empty but its comma stays, and every comma becomes %2C once
        // encoded.
        String device = Build.MANUFACTURER + "," + Build.MODEL + ",Android " + Build.VERSION.RELEASE
                + "," + (context == null ? "" : context.getPackageName());
        return "device=" + encode(device);
    }

    public static String formatAgent(String agent) {
        return "agent=" + encode(agent);
    }
}
