/*
 * Contract for the app-wide helper that shows toasts, starts and finishes activities with Form
 * data, flags and request codes, keeps key/value preferences, and sends a few general requests
 * whose results arrive through RequestDataCallback. ServiceHolder.getAppHelper hands out the
 * instance, and the default methods only forward to abstract ones.
 */
package app.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.app.model.AppConfig;
import com.app.model.RuntimeData;
import com.app.model.form.Form;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.ProtocolUrlListP;
import com.app.model.protocol.bean.Location;

import app.download.DialogData;

public interface AppNavigator {
    void showToast(String text);

    void removePreference(String key);

    void sendIntent(Intent intent, Form form);

    void setFlags(boolean manual, boolean force);

    void resetApp();

    void initApp(Context context, AppConfig config, RuntimeData data);

    void clearSession();

    void startActivityWithTitle(Class<? extends Activity> activityClass, String title, int requestCode);

    void startActivityFormFlags(Class<? extends Activity> activityClass, Form form, boolean finishCurrent, int flags);

    void showMessage(Context context, int textResId, String text);

    /**
     * Differs from startActivityFormFlags only by taking the launching Activity as its first
     * argument.
     */
    void startActivityForm(Activity activity, Class<? extends Activity> activityClass, Form form, boolean finishCurrent, int flags);

    void startActivityForResult(Class<? extends Activity> activityClass, int requestCode);

    void startActivityWithExtra(Class<? extends Activity> activityClass, String extra);

    void startActivityWithForm(Class<? extends Activity> activityClass, Form form, int requestCode);

    void requestWithCode(String from, int status, RequestDataCallback<GeneralResultP> callback);

    void requestByName(String name, RequestDataCallback<GeneralResultP> callback);

    void requestGeneral(RequestDataCallback<GeneralResultP> callback);

    String getIntentExtra(Intent intent);

    <T> T getPreference(String key, boolean remove);

    void setNetworkEnabled(boolean enabled);

    String getStringResource(String resName);

    String readPreference(String key, boolean flagA);

    void requestProtocolUrls(RequestDataCallback<ProtocolUrlListP> callback);

    void startDownloadService(DialogData dialogData);

    <T> T getIntentValue(Intent intent);

    Context getContext2();

    AppCompatActivity getCurrentActivity();

    void finishActivity(Activity activity);

    void putPreference(String key, Object value);

    /**
     * Alias of putPreference, so an implementation that overrides putPreference changes this too.
     */
    default void put(String key, Object value) {
        putPreference(key, value);
    }

    /**
     * Keeps value under key, as putPreference (the "open" key tells a profile page where it was
     * opened from).
     */
    default void trackEvent(String key, String value) {
        putPreference(key, value);
    }

    /**
     * Same call as get below: both forward to getPreference with the same remove flag. T is
     * inferred at the call site, so asking for the wrong type fails with a ClassCastException
     * there rather than inside the implementation.
     */
    default <T> T readCache(String key, boolean remove) {
        return getPreference(key, remove);
    }

    default <T> T get(String key, boolean remove) {
        return getPreference(key, remove);
    }

    /**
     * AppApi.getAppServiceImpl casts this result to BaseUrlRouter, so that call succeeds only when
     * an implementation returns a BaseUrlRouter.
     */
    AppSettingsApi getAppSettings();

    /**
     * Only renames getAppSettings.
     */
    default AppSettingsApi getRouter() {
        return getAppSettings();
    }

    void requestLocation(RequestDataCallback<Location> callback);

    String readPrefString(String key);

    AppConfig getAppConfig2();

}
