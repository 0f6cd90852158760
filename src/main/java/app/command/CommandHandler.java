package app.command;

/**
 * Commands that a page hands on to its host: an action, the close of a page, a key and its value.
 */
public class CommandHandler {

    public interface Listener {

        void onAction(String action);

        void onClose(String action);

        void onData(String key, String value);
    }
}
