package videohome;

import app.view2.BaseView;

/**
 * The full-screen video feed.
 */
public interface VideoHomeView extends BaseView {

    /** The user of the item at pos was followed (or unfollowed). */
    void onFollowChanged(boolean isFollowing, int pos);

    /**
     * Called once the feed is closing; the feed does not reload after it.
     */
    void onClose();

    /** Asks for the call permissions, then starts the call. */
    void requestPermission(String userId, String quickTag, int callFrom);

    /** A page came in: 0 the first page (a refresh), 1 a further page. */
    void onRefreshOrLoadMore(int refreshOrLoadMore);

    /**
     * Called when a page request ends; isNoMore is true when no further page may be loaded.
     */
    void requestDataFinish(boolean isNoMore);
}
