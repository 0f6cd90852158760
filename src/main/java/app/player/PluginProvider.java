/*
 * Singleton plugin source whose single instance sits in a nested holder's public static field,
 * created when that holder class is initialized; both getInstance methods return it. The search
 * and load checks report true, loadPlugins answers its callback with null, and getPluginList
 * returns null. getIjkPlugin and getPlugin look plugins up through the inherited findPlugin, the
 * latter keyed by the coverImage field.
 */
package app.player;

import com.app.model.net.RequestDataCallback;
import com.app.plugin.PluginB;

import java.util.List;

public class PluginProvider extends plugin.ClosePopupDialog {

    public static class PluginHolder {
        public static PluginProvider INSTANCE = new PluginProvider();

        public static PluginProvider getInstance() {
            return INSTANCE;
        }
    }

    public static PluginProvider getInstance() {
        return PluginHolder.getInstance();
    }

    public PluginProvider() {
    }

    public boolean canSearchPlugins(RequestDataCallback<PluginB> requestDataCallback) {
        return true;
    }

    public void loadPlugins(RequestDataCallback<PluginB> requestDataCallback) {
        requestDataCallback.dataCallback(null);
    }


    /**
     * Key that getPlugin passes to findPlugin; it is public and mutable, so changing it changes
     * which plugin getPlugin returns.
     */
    public String coverImage = "default_image";

    public boolean canLoadPlugins(RequestDataCallback<PluginB> requestDataCallback) {
        return true;
    }


    public PluginB getIjkPlugin(){
        return findPlugin("ijkplayer");
    }

    @Override
    public synchronized List<PluginB> getPluginList() {
        return null;
    }

    public PluginB getPlugin() {
        return findPlugin(coverImage);
    }

}
