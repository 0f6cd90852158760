package cover;

import app.view2.BaseView;

import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.bean.CoverVideo;

/**
 * The cover video page: the outcome of submitting the picked video.
 */
public interface CoverVideoView extends BaseView {

    /**
     * The saved cover video as the server returned it.
     */
    void onSubmitSuccess(CoverVideo coverVideo);

    /** The saved video is gone (deleted): the user has no cover video any more. */
    void onSubmitError(BaseProtocol baseProtocol);

    /** The video file could not be uploaded. */
    void onPublishFailed();
}
