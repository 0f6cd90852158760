package plugin;

import android.text.TextUtils;

import com.app.plugin.PluginB;

import java.util.List;

/**
 * Keeps the app's downloadable plugins (pictures, animations, native libraries) and finds one by
 * its key.
 */
public abstract class ClosePopupDialog {

    public List<PluginB> plugins;

    public abstract List<PluginB> getPluginList();

    /** Keeps the plugin list that the client config hands on. */
    public synchronized void coverImage(List<PluginB> plugins) {
        this.plugins = plugins;
    }

    /** The plugin with the given key, or null when there is none. */
    public synchronized PluginB findPlugin(String key) {
        List<PluginB> plugins = getPluginList();
        if (plugins == null || TextUtils.isEmpty(key)) {
            return null;
        }
        for (PluginB plugin : plugins) {
            if (plugin != null && key.equals(plugin.key)) {
                return plugin;
            }
        }
        return null;
    }
}
