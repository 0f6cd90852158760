package app.tracker;

import android.content.Context;

import java.util.LinkedHashMap;

/**
 * The analytics SDK behind AnalyticsFacade.
 */
public interface AnalyticsDelegate {
    void reportExit(int code);

    /**
     * One named event carrying a single string value.
     */
    void reportEvent(Context context, String name, String value);

    /**
     * @param type 0 or 1, the SDK's data types
     */
    void trackEvent(int type, String eventId, LinkedHashMap<String, String> values);
}
