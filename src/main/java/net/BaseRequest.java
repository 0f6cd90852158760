package net;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A cashier request: its parameters as JSON, naming the request type, its action and the protocol
 * version.
 */
public abstract class BaseRequest {

    public abstract JSONObject getParams() throws JSONException;

    /**
     * Subclasses override this to send another protocol version.
     */
    public String getVersion() {
        return "1.0.0";
    }

    /**
     * A fresh object each call, holding just the three header fields.
     */
    public JSONObject buildJson(String type, String action) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("type", type);
        json.put("action", action);
        json.put("version", getVersion());
        return json;
    }
}
