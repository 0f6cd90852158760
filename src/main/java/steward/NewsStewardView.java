package steward;

import app.view2.BaseView;

/**
 * The news steward (chat assistant) page.
 */
public interface NewsStewardView extends BaseView {
}
