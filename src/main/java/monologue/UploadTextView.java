package monologue;

import app.view2.BaseView;

/**
 * The page that writes a text monologue: told once the text is saved.
 */
public interface UploadTextView extends BaseView {

    /**
     * Called only after the server accepted the text, never on failure.
     */
    void onUploadSuccess();
}
