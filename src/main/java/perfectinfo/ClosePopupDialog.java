package perfectinfo;

import app.view2.BaseView;

/**
 * The first-profile avatar screen as its presenter sees it.
 */
public interface ClosePopupDialog extends BaseView {

    /** The profile is saved; the main tabs come next. */
    void goToMain();
}
