package accost;

import com.app.model.protocol.AccosstingP;

import app.reply.ReplyView;

/**
 * The page that edits one's accost replies: the reply list screen (ReplyView) whose delete and
 * refresh events are named onReplyChanged and refreshReplyList here.
 */
public interface RalvavelReplyView extends ReplyView {

    void onReplyChanged(int index, AccosstingP response);

    void refreshReplyList();

    /**
     * ReplyView's delete event is passed on with the same position and response.
     */
    @Override
    default void onReplyDeleted(int position, AccosstingP response) {
        onReplyChanged(position, response);
    }

    /**
     * ReplyView's refresh event becomes refreshReplyList.
     */
    @Override
    default void refreshList() {
        refreshReplyList();
    }
}
