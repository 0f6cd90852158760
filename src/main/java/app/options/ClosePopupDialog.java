package app.options;

/**
 * Thrown when an option of an {@link OptionGroup} is selected while another of the group already
 * is.
 */
public class ClosePopupDialog extends OptionException {

    public final OptionGroup group;
    public final Option option;

    public ClosePopupDialog(OptionGroup group, Option option) {
        // Names the new option by getKey, so an option with only a long name shows by that name.
        super("The option '" + option.getKey() + "' was specified but an option from this group "
                + "has already been selected: '" + group.getSelected() + "'");
        this.group = group;
        this.option = option;
    }
}
