package audiochat;

import app.view2.BaseView;

/**
 * The voice quick-reply page: told when its recording has been uploaded.
 */
public interface AudioChatView extends BaseView {
    /**
     * Called only after both the upload and the save succeeded.
     */
    void onUploadSuccess();
}
