package result;

import app.json.WeexResult;

/**
 * 页面协议调用（app://...）回给页面的结果。
 */
public class ResultMap extends WeexResult<Object> {
}
