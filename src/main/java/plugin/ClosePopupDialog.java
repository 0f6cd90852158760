package plugin;

import com.app.plugin.PluginB;

import java.util.List;

import app.plugin2.PluginManager;

/**
 * The app's plugin manager (pictures, animations, native libraries) as its provider names it: the
 * plugins the app knows of are the list getPluginList gives; the server's list, which the client
 * config hands on, goes to PluginManager.setPlugins.
 */
public abstract class ClosePopupDialog extends PluginManager {

    public abstract List<PluginB> getPluginList();

    /**
     * Configured plugins are whatever getPluginList returns at each call, so the subclass decides
     * the list; nothing is cached here.
     */
    @Override
    public List<PluginB> getConfiguredPlugins() {
        return getPluginList();
    }

    /** Keeps the plugin list that the client config hands on. */
    public synchronized void coverImage(List<PluginB> plugins) {
        setPlugins(plugins);
    }
}
