/*
 * Callbacks that FeedBackPresenter makes to refresh the image list, open an image preview and
 * report a successful submission.
 */
package feedback;

import app.view2.BaseView;

import com.app.model.protocol.BaseProtocol;

public interface FeedBackView extends BaseView {
    void notifyDataChanged();

    void onSubmitSuccess(BaseProtocol obj);
    void showPreview(int position);
}
