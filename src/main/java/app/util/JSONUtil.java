package app.util;

import json.JsonUtil;

/**
 * 对象转 JSON 文本，交给 JSON 绑定器（json.JsonUtil）。
 */
public class JSONUtil {

    public static String toJSONString(Object object) {
        // Delegates to json.JsonUtil, not to app.util.JsonUtil, which has the same simple name.
        return JsonUtil.toJSONString(object);
    }
}
