/*
 * Declares the callbacks UploadPresenter uses for the empty state, preview and upload completion.
 */
package upload;

import app.view2.BaseView;

public interface UploadView extends BaseView {

    void setEmpty(boolean isEmpty);

    void showPreview(int position);

    /**
     * 完成发送
     */
    void finishUpload();
}
