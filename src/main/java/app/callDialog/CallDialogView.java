/*
 * View contract for pausing playback when an incoming call dialog arrives.
 */
package app.callDialog;

import app.view2.BaseView;

public interface CallDialogView extends BaseView {

    /**
     * 有人打电话
     */
    void pausePlayback();
}
