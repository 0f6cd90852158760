package appconfig;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A named group of configuration items.
 */
public class ConfigSection {

    /**
     * Keeps items in insertion order; getItem returns null for an unknown name.
     */
    private final Map<String, ConfigItem> items = new LinkedHashMap<>();

    public ConfigItem getItem(String name) {
        return items.get(name);
    }
}
