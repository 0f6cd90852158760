/*
 * Holds the class that a plugin module exposes as its entry point.
 */
package app.plugin;

public class PluginInfo {
    public Class<?> entryClass;

    public Class<?> getEntryClass() {
        return entryClass;
    }
}
