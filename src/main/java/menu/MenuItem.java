package menu;

/**
 * A menu entry of the chat screens. As an entry of the keyboard's "more" panel it has an action
 * type ("dice", "guessing_game"...), an icon and a text resource; as a popup menu entry (the
 * popup2 MenuItem it extends) a label and a key.
 */
public class MenuItem extends app.popup2.MenuItem {

    public String type;
    public int iconResId;
    public int textResId;

    /**
     * Popup form: the key doubles as the action type, so getType and getAction return it too.
     */
    public MenuItem(String label, String value) {
        super(label, value);
        this.type = value;
    }

    /**
     * Panel form: label and key are left to the base's no-argument constructor.
     */
    public MenuItem(String type, int iconResId, int textResId) {
        this.type = type;
        this.iconResId = iconResId;
        this.textResId = textResId;
    }

    public String getType() {
        return type;
    }

    public String getAction() {
        return type;
    }

    public String getKey() {
        return value;
    }

    public int getIconResId() {
        return iconResId;
    }

    /**
     * Returns the text's string resource id, not text.
     */
    public int getText() {
        return textResId;
    }
}
