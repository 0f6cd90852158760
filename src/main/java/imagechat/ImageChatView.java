package imagechat;

import app.view2.BaseView;

/**
 * The picture quick-reply page: told when its picture has been uploaded and saved.
 */
public interface ImageChatView extends BaseView {
    /**
     * Called only after both the upload and the save succeeded.
     */
    void onSubmitSuccess();
}
