/*
 * Contract for the presenter's view: BaseView plus an error message callback.
 */
package app.audio;

import app.view2.BaseView;

public interface AudioUploadView extends BaseView {

    public void onError(String message);
}
