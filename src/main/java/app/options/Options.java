package app.options;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A collection of options, looked up by their short or long name.
 */
public class Options
        implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * a map of the options with the character key
     */
    public Map shortOptions = new HashMap();

    /**
     * a map of the options with the long key
     */
    public Map longOptions = new HashMap();

    /**
     * the keys of the required options
     */
    public List requiredKeys = new ArrayList();

    /**
     * a map of the option groups, keyed by option key
     */
    public Map optionGroups = new HashMap();

    /**
     * Adds the specified option.
     */
    public Options addOption(Option opt) {
        // The option is stored under its key in the short map even when it also has a long name,
        // so a lookup by either name finds the same object.
        String key = opt.getKey();

        // add it to the long option list
        if (opt.hasLongOpt()) {
            longOptions.put(opt.getLongOpt(), opt);
        }

        // if the option is required add the key to the required list
        if (opt.isRequired()) {
            // Removing an earlier copy of the key before adding keeps each required key listed
            // once, at the position of the latest add.
            if (requiredKeys.contains(key)) {
                requiredKeys.remove(requiredKeys.indexOf(key));
            }
            requiredKeys.add(key);
        }

        shortOptions.put(key, opt);

        return this;
    }
    /**
     * @return the OptionGroup the <code>opt</code> belongs to.
     */
    public OptionGroup getOptionGroup(Option opt) {
        // Only a group registered under this option's key is found; with none, the result is null.
        return (OptionGroup) optionGroups.get(opt.getKey());
    }

    /**
     * @return the Option with the specified short or long
     * name.
     */
    public Option getOption(String opt) {
        String stripped = StringUtils.stripHyphens(opt);

        // A short name wins over a long one when the same stripped text is both.
        if (shortOptions.containsKey(stripped)) {
            return (Option) shortOptions.get(stripped);
        } else {
            return (Option) longOptions.get(stripped);
        }
    }

    /**
     * <p>Dump state, suitable for debugging.</p>
     */
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("[ Options: [ short ").append(shortOptions.toString()).append(" ] [ long ").append(longOptions).append(" ]");

        return buf.toString();
    }

    /**
     * @return a copy of the options.
     */
    public List getOptions() {
        // Built from the short map only, which holds every added option; the list is a fresh one,
        // so changing it leaves this collection as it is.
        return new ArrayList(shortOptions.values());
    }

    /**
     * @return the keys of the required options.
     */
    public List getRequiredOptions() {
        // This is the live list, not a copy; changes made through it alter this collection.
        return requiredKeys;
    }

    /**
     * @return true if the option specified by <code>opt</code>
     * exists, false otherwise.
     */
    public boolean hasOption(String opt) {
        String key = StringUtils.stripHyphens(opt);

        // The hyphens are stripped first, so "-x", "--x" and "x" all test the same key.
        return shortOptions.containsKey(key) || longOptions.containsKey(key);
    }
}
