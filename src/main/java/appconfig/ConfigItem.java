/*
 * Read-only state for one configuration item: a ConfigValue, several flags, two counts, a set of
 * texts and a parameter map, each read through its own getter.
 */
package appconfig;

import java.util.Map;

/**
 * One configuration item: its value and the attributes of the entry it describes.
 */
public class ConfigItem {
    /**
     * Starts null, so getValue returns null until something assigns it.
     */
    private ConfigValue value;
    private boolean enabled;
    private boolean flagSet;
    private int maxCount;
    private int limit;
    private boolean active;
    /**
     * All the text attributes start as empty strings, not null, so their getters return "" when no
     * text has been given.
     */
    private String name = "";
    private String icon = "";
    private String url = "";
    private String target = "";
    private String tip = "";
    /**
     * Visible and available start true, while the other flags start false.
     */
    private boolean visible = true;
    private boolean available = true;
    /**
     * Starts null, not as an empty map, so getParams can return null.
     */
    private Map<String, String> params;
    private String detail = "";

    public ConfigValue getValue() {
        return value;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isFlagSet() {
        return flagSet;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public int getLimit() {
        return limit;
    }

    public boolean isActive() {
        return active;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }

    public String getTarget() {
        return target;
    }

    public String getTip() {
        return tip;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isAvailable() {
        return available;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public String getDetail() {
        return detail;
    }
}
