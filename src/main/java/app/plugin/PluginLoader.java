/*
 * Contract that takes a context for setup and returns a list of module descriptors.
 */
package app.plugin;

import android.content.Context;

import java.util.List;

public interface PluginLoader {
    public void init(Context context);

    public List<PluginInfo> loadModules(Context context);
}
