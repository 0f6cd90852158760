/*
 * Works out which vendor Android build the device runs by checking, in a fixed order, vendor
 * system properties read through the getprop command, then Build.DISPLAY, then Build.MANUFACTURER;
 * the first hit wins. isRom caches the result in the shared static romType, so later checks only
 * compare strings, and each isXxx helper pairs a property-based name with a manufacturer name.
 * getRomName repeats the same order without reading or writing that cache and returns a display
 * name instead.
 */
package util;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class RomUtil {

    // 保存系统属性
    public static String propValue;

    // 保存系统类型
    public static String romType;

    // ro.miui.ui.version.name 存在且不为空
    private static final String KEY_VERSION_MIUI = "ro.miui.ui.version.name";

    // ro.build.version.emui 存在且不为空
    private static final String KEY_VERSION_EMUI = "ro.build.version.emui";

    // ro.build.version.opporom 存在且不为空
    private static final String KEY_VERSION_OPPO = "ro.build.version.opporom";

    // ro.vivo.os.version 存在且不为空
    private static final String KEY_VERSION_VIVO = "ro.vivo.os.version";

    // ro.smartisan.version 存在且不为空
    private static final String KEY_VERSION_HOSEN = "ro.smartisan.version";

    /**
     * 判断是否为小米系统
     */
    public static boolean isMiui() {
        // "XIAOMI" can only match through the manufacturer fallback. For example, a device with no
        // MIUI property and manufacturer "Xiaomi" caches romType "XIAOMI".
        return isRom("MIUI") || isRom("XIAOMI");
    }

    /**
     * 判断是否为华为系统
     */
    public static boolean isEmui() {
        return isRom("EMUI") || isRom("HUAWEI");
    }

    /**
     * 判断是否为OPPO系统
     */
    public static boolean isOppo() {
        return isRom("OPPO") || isRom("OPPO");
    }

    /**
     * 判断是否为VIVO系统
     */
    public static boolean isVivo() {
        return isRom("VIVO") || isRom("VIVO");
    }

    /**
     * 判断是否为魅族系统
     */
    public static boolean isFlyme() {
        // "MEIZU" likewise matches only when Build.DISPLAY lacks "FLYME" and the manufacturer
        // fallback runs.
        return isRom("FLYME") || isRom("MEIZU");
    }

    /**
     * 校验是否为目标系统
     */
    public static boolean isRom(String targetRom) {

        // Once any call has set romType, probing never runs again, so the first call fixes the
        // answer for the process. The comparison is case-sensitive, so targets must be uppercase.
        if (romType != null) {
            return romType.equals(targetRom);
        }

        // 是否为小米系统
        propValue = getProp(KEY_VERSION_MIUI);
        // An unset property gives empty or null output, and both count as absent. Any non-empty
        // value, whatever its content, selects that vendor.
        if (!TextUtils.isEmpty(propValue)) {
            romType = "MIUI";
            return romType.equals(targetRom);
        }

        // 是否为华为系统
        propValue = getProp(KEY_VERSION_EMUI);
        if (!TextUtils.isEmpty(propValue)) {
            romType = "EMUI";
            return romType.equals(targetRom);
        }

        // 是否为OPPO系统
        propValue = getProp(KEY_VERSION_OPPO);
        if (!TextUtils.isEmpty(propValue)) {
            romType = "OPPO";
            return romType.equals(targetRom);
        }

        // 是否为VIVO系统
        propValue = getProp(KEY_VERSION_VIVO);
        if (!TextUtils.isEmpty(propValue)) {
            romType = "VIVO";
            return romType.equals(targetRom);
        }

        // 是否为锤子系统
        propValue = getProp(KEY_VERSION_HOSEN);
        if (!TextUtils.isEmpty(propValue)) {
            romType = "SMARTISAN";
            return romType.equals(targetRom);
        }

        // 是否为魅族系统
        propValue = Build.DISPLAY;
        // Build.DISPLAY is upper-cased first, so "Flyme" matches in any letter case.
        if (propValue.toUpperCase().contains("FLYME")) {
            romType = "FLYME";
            return romType.equals(targetRom);
        }

        // 保存默认系统
        propValue = "unknown";
        // In the fallback, romType becomes the upper-cased manufacturer. For example, "samsung"
        // becomes "SAMSUNG", which no isXxx helper checks, so all of them return false.
        romType = Build.MANUFACTURER.toUpperCase();

        return romType.equals(targetRom);
    }

    /**
     * 获取系统属性值
     */
    public static String getProp(String property) {
        BufferedReader input = null;
        try {
            // Spawns a separate process for each lookup and reads only the first line of its
            // standard output. Exceptions other than IOException are not caught here.
            Process p = Runtime.getRuntime().exec("getprop " + property);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            String output = input.readLine();
            input.close();

            return output;
        } catch (IOException ex) {
            Log.e("RomUtil", "Unable to read prop " + property, ex);
            // An I/O failure is logged and reported as null, which callers treat the same as an
            // unset property.
            return null;
        } finally {
            // The finally block still closes the reader when readLine throws before the close
            // inside the try runs.
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 获取系统类别
     *
     * 说明：
     *
     * 目前Android开发者难以获取厂商定制系统版本的名称，如 “MIUI”， “EmotionUI”等，所以定制系统的判定，可以通过类似如下方法：
     *
     * "ro.miui.ui.version.name"
     * "ro.build.version.emui"
     * "ro.build.version.opporom"
     * "ro.vivo.os.version"
     */
    public static String getRomName() {

        // Probes again on every call, starting up to five getprop processes, and overwrites the
        // shared propValue that isRom also writes.
        propValue = getProp(KEY_VERSION_MIUI);
        if (!TextUtils.isEmpty(propValue)) {
            return "\u5c0f\u7c73";
        }

        propValue = getProp(KEY_VERSION_EMUI);
        if (!TextUtils.isEmpty(propValue)) {
            return "\u534e\u4e3a";
        }

        propValue = getProp(KEY_VERSION_OPPO);
        if (!TextUtils.isEmpty(propValue)) {
            return "OPPO";
        }

        propValue = getProp(KEY_VERSION_VIVO);
        if (!TextUtils.isEmpty(propValue)) {
            return "VIVO";
        }

        propValue = getProp(KEY_VERSION_HOSEN);
        if (!TextUtils.isEmpty(propValue)) {
            return "\u9524\u5b50";
        }

        propValue = Build.DISPLAY;
        if (propValue.toUpperCase().contains("FLYME")) {
            return "\u9b45\u65cf";
        }

        propValue = "unknown";
        String manufacturer = Build.MANUFACTURER.toUpperCase();
        // Only Samsung maps to a fixed name; any other manufacturer comes back upper-cased as is.
        return TextUtils.equals(manufacturer, "SAMSUNG") ? "\u4e09\u661f" : manufacturer;
    }
}
