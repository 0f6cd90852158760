/*
 * Wraps a string-keyed map of arbitrary values. getJsonObject returns null when the key is absent
 * or holds a value that is not a JSONObject.
 */
package app.state;

import java.util.HashMap;

import org.json.JSONObject;

public final class ParamStore implements Marker {
    public HashMap<String, Object> values = new HashMap<>();

    public final JSONObject getJsonObject(String key) {
        Object value = this.values.get(key);
        return (value == null || !(value instanceof JSONObject)) ? null : (JSONObject) value;
    }

    public final void putValue(String key, Object value) {
        this.values.put(key, value);
    }
}
