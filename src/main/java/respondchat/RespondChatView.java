package respondchat;

import app.view2.BaseView;

/**
 * Screens of the quick-reply (respond) pages: the list of replies and the page that picks a
 * reply's kind.
 */
public interface RespondChatView extends BaseView {

    /**
     * The reply list has been (re)loaded.
     */
    default void onListLoaded() {
    }

    /**
     * Points the user at the next reply still to be edited.
     */
    default void showPendingTip() {
    }

    /**
     * Called after onListLoaded when a reload succeeds.
     */
    default void onRequestSuccess() {
    }

    /**
     * Called on any failed reload; a toast comes first when the server gave a reason.
     */
    default void onRequestFail() {
    }
}
