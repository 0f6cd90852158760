package ui;

import com.app.model.CustomerCallback;

import app.view2.BaseView;

/**
 * The start screen as its presenter drives it: privacy dialog, permissions, then the main screen.
 */
public interface LauncherView extends BaseView {

    void toMain();

    boolean isPermissionDialogShown();

    /**
     * The callback passed in carries the start flow on after the dialog.
     */
    void showPrivacyPolicyDialog(CustomerCallback privacyPolicyCallBack);

    void afterPrivacyPolicyDialog();

    void checkPermissions();
}
