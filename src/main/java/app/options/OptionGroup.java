package app.options;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * <p>A group of {@link Option} members, of which at most one can be selected.</p>
 */
public class OptionGroup implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * hold the options
     */
    public Map options = new HashMap();

    /**
     * specified whether this group is required
     */
    public boolean required;

    /**
     * the name of the selected option
     */
    public String selected;

    /**
     * @return the options in this group as a <code>Collection</code>.
     */
    public Collection getOptions() {
        // A live view of the map's values; its order follows the hash map, not the order of
        // adding.
        return options.values();
    }

    public boolean isRequired() {
        return required;
    }

    /**
     * @return the selected option's name from this group, or <code>null</code> if no option from this group has been selected.
     */
    public String getSelected() {
        return selected;
    }

    /**
     * @return the stringified representation of this group.
     */
    public String toString() {
        StringBuffer buff = new StringBuffer();

        Iterator iter = getOptions().iterator();

        buff.append("[");

        while (iter.hasNext()) {
            Option option = (Option) iter.next();

            // An option with no short name is shown by its long name with a double hyphen.
            if (option.getOpt() != null) {
                buff.append("-").append(option.getOpt());
            } else {
                buff.append("--").append(option.getLongOpt());
            }

            buff.append(" ").append(option.getDescription());

            if (iter.hasNext()) {
                buff.append(", ");
            }
        }

        buff.append("]");

        return buff.toString();
    }

    /**
     * Selects <code>option</code>, throwing if another option of this group is already selected.
     */
    public void setSelected(Option option) throws ClosePopupDialog {
        // Selecting the option that is already selected again is allowed; only a different option
        // throws, and the selection stays as it was.
        if ((this.selected != null) && !this.selected.equals(option.getOpt())) {
            throw new ClosePopupDialog(this, option);
        } else {
            this.selected = option.getOpt();
        }
    }
}
