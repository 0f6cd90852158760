package groupchat;

import app.view2.BaseView;

/**
 * The group list screen; told when the list changed (hasReset: the list is empty now).
 */
public interface ChatListView extends BaseView {
    /**
     * hasReset is true whenever the whole list is empty after a load, on any page.
     */
    void onDataChanged(boolean hasReset);
}
