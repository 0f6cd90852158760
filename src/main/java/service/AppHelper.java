package service;

import com.app.model.RuntimeData;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.Location;

import app.api.ServiceHolder;

/**
 * Small app-wide helper of the chat screens: records that a page was opened (statistics) and asks
 * the app for the current location.
 */
public class AppHelper {

    public static AppHelper instance;

    /**
     * Made on first use. synchronized so that concurrent first calls share one instance.
     */
    public static synchronized AppHelper getInstance() {
        if (instance == null) {
            instance = new AppHelper();
        }
        return instance;
    }

    /**
     * Records the statistical event action (e.g. "open") for page (e.g. "chat").
     */
    public void openPage(String action, String page) {
        RuntimeData.getInstance().addStatisticalEvent(action, page);
    }

    public void fetchLocation(RequestDataCallback<Location> callback) {
        // The location arrives through the given callback.
        ServiceHolder.getAppHelper().requestLocation(callback);
    }
}
