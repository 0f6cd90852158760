/*
 * Null-tolerant readers over org.json values.
 */
package app.util;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 读 org.json 对象的取值，缺项或类型不符时为空。
 */
public class JsonUtil {

    public static JSONArray getArray(JSONObject json, String key) {
        return json == null ? null : json.optJSONArray(key);
    }

    public static Object getItem(JSONArray array, int index) {
        return array == null ? null : array.opt(index);
    }

    public static String getString(JSONObject json, String key) {
        // A null object or a missing key gives "" here, while the two readers above give null.
        return json == null ? "" : json.optString(key, "");
    }
}
