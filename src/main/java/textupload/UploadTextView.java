package textupload;

import app.view2.BaseView;

/**
 * The page that writes a text reply: told once the text is saved.
 */
public interface UploadTextView extends BaseView {

    /**
     * Called only when the server reports no error; errors come as a toast.
     */
    void onUploadSuccess();
}
