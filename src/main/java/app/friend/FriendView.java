package app.friend;

import app.view2.BaseView;

/**
 * Adds to BaseView the empty-list toggle that FriendPresenter calls after each successful page.
 */
public interface FriendView extends BaseView {

    public void setEmptyVisible(boolean visible);
}
