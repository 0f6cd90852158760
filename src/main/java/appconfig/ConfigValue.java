/*
 * Read-only state for a configuration value: four flags, all false at start, and four texts, all
 * empty strings at start, each read through a getter.
 */
package appconfig;

/**
 * The value of a configuration item with its flags and texts.
 */
public class ConfigValue {
    private boolean enabled;
    private boolean required;
    /**
     * Named isDefault because default is a Java keyword.
     */
    private boolean isDefault;
    private boolean locked;
    private String string = "";
    private String description = "";
    private String label = "";
    private String extra = "";

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isRequired() {
        return required;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public boolean isLocked() {
        return locked;
    }

    public String getString() {
        return string;
    }

    public String getDescription() {
        return description;
    }

    public String getLabel() {
        return label;
    }

    public String getExtra() {
        return extra;
    }
}
