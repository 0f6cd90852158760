/*
 * Keeps one shared instance that holds named configuration sections in insertion order and a
 * single Environment. Every read of the section map locks on the map itself.
 */
package appconfig;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * The app's configuration sections by name, and the runtime environment (app.config accessors read
 * through it).
 */
public class ConfigManager {

    private static ConfigManager instance;

    private final Map<String, ConfigSection> sections = new LinkedHashMap<>();
    private final Environment environment = new Environment();

    /**
     * Creates the instance on first use. The method lock keeps two threads from each building one.
     */
    public static synchronized ConfigManager getInstance() {
        if (instance == null) {
            instance = new ConfigManager();
        }
        return instance;
    }

    public ConfigSection getSection(String name) {
        synchronized (sections) {
            return sections.get(name);
        }
    }

    /**
     * Returns a copy of the names, in registration order, so the caller can iterate it without
     * holding the lock.
     */
    public Set<String> getRegisteredKeys() {
        synchronized (sections) {
            return new LinkedHashSet<>(sections.keySet());
        }
    }

    public Environment getEnvironment() {
        return environment;
    }
}
