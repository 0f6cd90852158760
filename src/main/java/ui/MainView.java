package ui;

import app.view2.BaseView;

/**
 * The main tabs screen as MainPresenter sees it.
 */
public interface MainView extends BaseView {
}
