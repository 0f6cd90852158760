package app.dialog2;

/**
 * Holds the configuration type that DialogHelper.show takes; no code builds one yet.
 */
public class DialogManager {

    /**
     * Has no fields, so an instance carries no settings.
     */
    public static class DialogConfig {
    }
}
