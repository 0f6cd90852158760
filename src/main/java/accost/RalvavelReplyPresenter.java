/*
 * Keeps the reply settings and drives the accost reply list through the inherited ReplyPresenter.
 * loadConfig asks replyService for the settings and stores them only when the answer passes
 * checkCallbackData and reports success; it sets response and maxMessageNum from that one answer.
 * Loading the list and switching edit mode are handed to the inherited refresh and toggleAllShow.
 * Uploader adds no logic and only forwards each kind of reply to the matching open method of the
 * object getCache returns.
 */
package accost;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.AccosstingP;

import app.reply.ReplyPresenter;

/**
 * Accost replies of the edit page: loads the reply settings and the list, switches the edit mode
 * and opens the pages that add a text, voice or photo reply.
 */
public class RalvavelReplyPresenter extends ReplyPresenter {

    /**
     * Created along with the presenter; as an inner class it calls getCache on this presenter.
     */
    public Uploader uploader = new Uploader();

    public RalvavelReplyPresenter(RalvavelReplyView view) {
        super(view);
    }

    /**
     * Loads the reply settings (types that may be uploaded, the limit) without touching the list.
     */
    public void loadConfig() {
        replyService.fetchRalvavel(new RequestDataCallback<AccosstingP>() {
            @Override
            public void dataCallback(AccosstingP accosstingP) {
                // A failed or unsuccessful answer leaves response and maxMessageNum unchanged, so
                // the last good settings stay in place.
                if (checkCallbackData(accosstingP, false) && accosstingP.isSuccess()) {
                    response = accosstingP;
                    maxMessageNum = accosstingP.getMax_message_num();
                }
            }
        });
    }

    /**
     * Reloads the list from the start.
     */
    public void loadReplyList() {
        refresh();
    }

    public void setEditMode(boolean editing) {
        toggleAllShow(editing);
    }

    public AccosstingP getAccosstingP() {
        return getResponse();
    }

    public Uploader getUploader() {
        return uploader;
    }

    /**
     * Opens the page that adds a reply of one kind.
     */
    public class Uploader {
        public void uploadText() {
            getCache().openUpLoadText();
        }

        public void uploadVoice() {
            getCache().openUpLoad();
        }

        public void uploadPhoto() {
            getCache().openUploadPhoto();
        }
    }
}
