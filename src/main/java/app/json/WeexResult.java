package app.json;

import java.util.HashMap;

/**
 * 回调给页面的结果数据，键值对。
 */
public class WeexResult<T> extends HashMap<String, T> {
}
