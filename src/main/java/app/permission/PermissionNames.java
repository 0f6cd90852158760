/*
 * Maps permission strings to the names shown for them in the device's settings screens, choosing a
 * name table by device brand. getLabel lowercases Build.BRAND, matches it against several
 * substrings to pick a table, and looks the key up in it. Besides platform permission constants,
 * each table holds a "permission" key for the entry to tap on the settings screen and a "notify"
 * key for the notification setting path. The tables are rebuilt on every call and never cached.
 */
package app.permission;

import android.Manifest;
import android.os.Build;
import android.text.TextUtils;

import java.util.HashMap;

/**
 * @Description 获取权限中文名称
 */
public class PermissionNames {

    /**
     * Returns null for any key that is not in the chosen table.
     */
    public String getLabel(String permission) {
        HashMap<String, String> names;
        String brand = getBrand();
        // A null or empty brand becomes empty, which matches no substring and so selects the
        // default table.
        if (TextUtils.isEmpty(brand)) {
            brand = "";
        } else {
            brand = brand.trim().toLowerCase();
        }
        // Checked in order with contains, so the first matching substring wins. One listed brand,
        // and every brand that matches nothing, use the default table.
        if (brand.contains("xiaomi")) {
            names = getXiaomiNames();
        } else if (brand.contains("huawei")) {
            names = getDefaultNames();
        } else if (brand.contains("oppo")) {
            names = getOppoNames();
        } else if (brand.contains("vivo")) {
            names = getVivoNames();
        }else if(brand.contains("meizu")){
            names = getMeizuNames();
        }else {
            names = getDefaultNames();
        }

        return names.get(permission);
    }

    public final String getBrand() {
        return Build.BRAND;
    }

    public final HashMap<String, String> getDefaultNames() {
        HashMap<String, String> names = new HashMap<>();
        names.put(Manifest.permission.CAMERA, "相机");
        names.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, "存储");
        names.put(Manifest.permission.ACCESS_FINE_LOCATION, "位置");
        names.put(Manifest.permission.READ_PHONE_STATE, "电话");
        names.put(Manifest.permission.ACCESS_BACKGROUND_LOCATION, "位置");
        names.put(Manifest.permission.RECORD_AUDIO, "麦克风");
        names.put(Manifest.permission.READ_CONTACTS, "读取通讯录");
        // "permission" and "notify" are lookup keys of this class, not platform permission names.
        names.put("permission", "权限");
        names.put("notify", "通知->允许通知");
        return names;
    }

    public final HashMap<String, String> getXiaomiNames() {
        HashMap<String, String> names = new HashMap<>();
        names.put(Manifest.permission.CAMERA, "相机");
        names.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, "读写手机存储");
        names.put(Manifest.permission.ACCESS_FINE_LOCATION, "定位");
        names.put(Manifest.permission.ACCESS_BACKGROUND_LOCATION, "定位");
        names.put(Manifest.permission.READ_PHONE_STATE, "获取手机信息");
        names.put(Manifest.permission.RECORD_AUDIO, "录音");
        names.put(Manifest.permission.READ_CONTACTS, "读取通讯录");
        names.put("permission", "权限管理");
        names.put("notify", "通知管理->允许通知");
        return names;
    }

    public final HashMap<String, String> getMeizuNames() {
        HashMap<String, String> names = new HashMap<>();
        names.put(Manifest.permission.CAMERA, "拍照或录像");
        names.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, "读写手机存储");
        names.put(Manifest.permission.ACCESS_FINE_LOCATION, "获取定位");
        // Unlike the other tables, this one gives background location a name different from fine
        // location.
        names.put(Manifest.permission.ACCESS_BACKGROUND_LOCATION, "始终获取定位");
        names.put(Manifest.permission.READ_PHONE_STATE, "获取手机识别码");
        names.put(Manifest.permission.RECORD_AUDIO, "通话及本地录音");
        names.put(Manifest.permission.READ_CONTACTS, "读取通讯录");
        names.put("permission", "权限管理");
        names.put("notify", "应用通知管理->允许通知");
        return names;
    }

    public final HashMap<String, String> getOppoNames() {
        HashMap<String, String> names = new HashMap<>();
        names.put(Manifest.permission.CAMERA, "相机");
        names.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, "存储空间");
        names.put(Manifest.permission.ACCESS_FINE_LOCATION, "位置信息");
        names.put(Manifest.permission.ACCESS_BACKGROUND_LOCATION, "位置信息");
        names.put(Manifest.permission.READ_PHONE_STATE, "电话");
        names.put(Manifest.permission.RECORD_AUDIO, "麦克风");
        names.put(Manifest.permission.READ_CONTACTS, "读取通讯录");
        names.put("permission", "应用权限");
        names.put("notify", "通知管理->允许通知");
        return names;
    }

    public final HashMap<String, String> getVivoNames() {
        HashMap<String, String> names = new HashMap<>();
        names.put(Manifest.permission.CAMERA, "相机");
        names.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, "存储");
        names.put(Manifest.permission.ACCESS_FINE_LOCATION, "定位");
        names.put(Manifest.permission.ACCESS_BACKGROUND_LOCATION, "定位");
        names.put(Manifest.permission.READ_PHONE_STATE, "电话");
        names.put(Manifest.permission.RECORD_AUDIO, "麦克风");
        names.put(Manifest.permission.READ_CONTACTS, "读取通讯录");
        names.put("permission", "权限");
        names.put("notify", "通知->允许通知");
        return names;
    }

    /**
     * Every table shown has a "permission" entry, so this returns a non-empty label for each
     * brand.
     */
    public String getSettingsLabel() {
        return getLabel("permission");
    }
}
