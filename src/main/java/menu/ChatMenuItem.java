package menu;

/**
 * An entry of the menu that pops up over a long-pressed chat message: the action's tag ("copy",
 * "recall"...) and the text shown for it.
 */
public class ChatMenuItem {

    public String tag;
    public String text;

    /**
     * tag names the action to run; text is only the label shown.
     */
    public ChatMenuItem(String tag, String text) {
        this.tag = tag;
        this.text = text;
    }

    public String getTag() {
        return tag;
    }

    public String getText() {
        return text;
    }
}
