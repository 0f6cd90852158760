package iview;

import app.view2.BaseView;

/**
 * The new-user reward dialog as InteractionPresenter sees it.
 */
public interface InteractionView extends BaseView {
}
