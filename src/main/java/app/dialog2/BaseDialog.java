package app.dialog2;

import android.content.Context;

/**
 * Base of the popup dialogs of this package (red packets, tips, notices, ads...): an activity-bound
 * dialog whose presenter is created from the constructor through getPresenter().
 */
public class BaseDialog extends BaseActivityDialog {

    /**
     * The theme resource id goes unchanged to BaseActivityDialog.
     */
    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
