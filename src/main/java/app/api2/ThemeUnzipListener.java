/*
 * Receives the theme zip's download and unzip result for a ThemeDataCallback and reports true or
 * false to its owner's callback. Each report prepares a Looper on the current thread, delivers the
 * callback, then calls Looper.loop(), which processes that thread's message queue until it is
 * quit. On success, the theme version is saved first.
 */
package app.api2;

import android.os.Looper;

import com.app.model.RuntimeData;
import com.app.model.protocol.ClientThemesP;
import com.app.util.MLog;
import com.app.util.Util;
import com.app.util.ZIP;

import java.io.File;

public class ThemeUnzipListener implements ZIP.IUnZipListener {
    public final ThemeDataCallback owner;
    public final ClientThemesP themes;

    public ThemeUnzipListener(ThemeDataCallback owner, ClientThemesP themes) {
        this.owner = owner;
        this.themes = themes;
    }

    @Override
    public void failed() {
        if (owner.callback != null) {
            // Looper.prepare throws if the thread already has a Looper, so it is called only when
            // none exists.
            if (Looper.myLooper() == null) {
                Looper.prepare();
            }
            owner.callback.dataCallback(false);
            if (Looper.myLooper() != null) {
                Looper.loop();
            }
        }
    }

    @Override
    public void success(String position) {
        MLog.d("ansen", "success " + position);
        // The theme's version code is stored as text before any callback runs.
        RuntimeData.getInstance().setThemeVersion("" + themes.getClient_theme().getVersion_code());
        if (owner.isUpdate) {
            // On an update, the file named by the config's xCode inside the unzip directory is
            // removed if it exists.
            File themeConfig = new File(position, RuntimeData.getInstance().getAppConfig().xCode);
            if (themeConfig.exists()) {
                themeConfig.delete();
            }
            if (RuntimeData.getInstance().getAppConfig().isDynamicTab()) {
                Util.getAnalysisZipJson();
            }
            if (owner.callback != null) {
                Looper.prepare();
                owner.callback.dataCallback(true);
                Looper.loop();
            } else {
                // On an update with no callback, the Weex view is refreshed through urlHandler
                // instead.
                owner.urlHandler.refreshWeex(null);
            }
        } else if (owner.callback != null) {
            Looper.prepare();
            owner.callback.dataCallback(true);
            Looper.loop();
        }
    }
}
