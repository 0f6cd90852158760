/*
 * Request for sdkConfig/obtain parameters that also overrides getVersion to report 5.0.0.
 */
package request;

import net.BaseRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class SdkConfigRequest extends BaseRequest {

    @Override
    public JSONObject getParams() throws JSONException {
        return buildJson("sdkConfig", "obtain");
    }

    @Override
    public String getVersion() {
        return "5.0.0";
    }
}
