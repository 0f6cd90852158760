package respondchat;

/**
 * What a respond-chat page (text, image, voice, transfer) asks of its activity: show a title and a
 * right-hand action text. The pages and the activities name these two requests in different
 * words; each word hands on to the next by default, so an activity may implement any of them.
 */
public interface ChatCallback {

    /**
     * The chain runs setContentText, setTitleText, showTitle, onTitleChanged. An override of any
     * link ends the chain there unless it calls the next link itself.
     */
    default void setContentText(String text) {
        setTitleText(text);
    }

    default void setTitleText(String text) {
        showTitle(text);
    }

    default void showTitle(String text) {
        onTitleChanged(text);
    }

    default void onTitleChanged(String text) {
    }

    /**
     * The same chain for the right-hand text, ending in onRightTextChanged, which does nothing by
     * default.
     */
    default void setButtonText(String text) {
        setRightText(text);
    }

    default void setRightText(String text) {
        showRightText(text);
    }

    default void showRightText(String text) {
        onRightTextChanged(text);
    }

    default void onRightTextChanged(String text) {
    }
}
