/*
 * Builds the same cashier/main parameters as CashierMainRequest through BaseRequest.buildJson.
 */
package request;

import net.BaseRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class CashierRequest extends BaseRequest {

    @Override
    public JSONObject getParams() throws JSONException {
        return buildJson("cashier", "main");
    }
}
