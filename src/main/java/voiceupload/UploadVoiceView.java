package voiceupload;

import app.view2.BaseView;

/**
 * The page that records a voice reply: told the outcome of the upload with its message.
 */
public interface UploadVoiceView extends BaseView {

    /**
     * Gets the server's error_reason of an answer that passed the presenter's check.
     */
    void onUploadFinish(String errorString);
}
