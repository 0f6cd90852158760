package push;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import app.pushapi.TokenCallback;

/**
 * One vendor's push service: takes the credentials, registers the device and hands the token to
 * the callback.
 */
public abstract class PushProvider {

    /**
     * PushManager calls this right after loadCredentials.
     */
    public abstract void register(Context context, TokenCallback callback);

    /**
     * Credentials from the client config; a provider that reads its own from the manifest keeps
     * this as is.
     */
    public void loadCredentials(Context context, PushOptions credentials) {
    }

    /**
     * A message the vendor's service delivered; providers that show nothing keep this as is.
     */
    public void onReceive(Context context, PushMessage message) {
    }

    /**
     * The manifest meta-data value under name, or "" when there is none.
     */
    public String getMetaData(Context context, String name) {
        // A missing package, meta-data bundle or key gives "", never null. Numeric meta-data comes
        // back as its decimal text, e.g. 12345 gives "12345".
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null && metaData.get(name) != null) {
                return String.valueOf(metaData.get(name));
            }
        } catch (PackageManager.NameNotFoundException e) {
            logError(e.toString());
        }
        return "";
    }

    /**
     * Every line is tagged "push" and starts with the concrete provider's class name.
     */
    public void log(String msg) {
        Log.d("push", getClass().getSimpleName() + " " + msg);
    }

    public void logError(String msg) {
        Log.e("push", getClass().getSimpleName() + " " + msg);
    }
}
