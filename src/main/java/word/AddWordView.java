package word;

import app.view2.BaseView;

/**
 * The page that adds a common word (a saved phrase for chats).
 */
public interface AddWordView extends BaseView {
    /**
     * Hands the added word back to the page that opened this one.
     */
    void finishWithResult(String content);

    /**
     * Called right after finishWithResult, only once the word is saved.
     */
    void finish();
}
