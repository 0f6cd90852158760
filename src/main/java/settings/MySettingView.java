package settings;

import app.view2.BaseView;

/**
 * The settings page: a list of the user's setting menus and the sign-out button.
 */
public interface MySettingView extends BaseView {
}
