package realname;

import app.view2.BaseView;

/**
 * The screen of real-name authentication: what every presenter view shows (progress, toasts).
 */
public interface RealNameAuthenticationView extends BaseView {
}
