/*
 * Static access to the app navigator and image loaders, each backed by a singleton in app.api2;
 * AppApi extends this class.
 */
package app.api;

import app.api2.AppGateway;

public class ServiceHolder {
    public ServiceHolder() {
    }

    public static AppNavigator getAppHelper() {
        return AppGateway.getInstance();
    }

    public static ImageLoader getDefaultService() {
        return app.api2.ImageLoader.getInstance();
    }

    public static ImageLoader getServiceAt(int id) {
        return app.api2.ImageLoader.getInstanceWithPlaceholder(id);
    }
}
