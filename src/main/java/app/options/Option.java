package app.options;

import java.io.Serializable;

/**
 * One option of an {@link Options} collection: a short name and/or a long name, a description,
 * and whether it is required.
 */
public class Option implements Serializable {
    private static final long serialVersionUID = 1L;

    public String opt;
    public String longOpt;
    public String description;
    /**
     * The constructor leaves this false. It is set only by assigning the field.
     */
    public boolean required;

    public Option(String opt, String longOpt, String description) {
        this.opt = opt;
        this.longOpt = longOpt;
        this.description = description;
    }

    public String getOpt() {
        return opt;
    }

    public String getLongOpt() {
        return longOpt;
    }

    public boolean hasLongOpt() {
        // An empty long name still counts as present. Only null means none.
        return longOpt != null;
    }

    public String getDescription() {
        return description;
    }

    public boolean isRequired() {
        return required;
    }

    /**
     * The name the option is stored under: its short name, or its long name when it has none.
     */
    public String getKey() {
        // When both names are null, the key is null.
        return opt == null ? longOpt : opt;
    }
}
