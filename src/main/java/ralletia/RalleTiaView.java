/*
 * View callbacks for a saved user profile and for loaded options.
 */
package ralletia;

import app.view2.BaseView;

public interface RalleTiaView extends BaseView {

    void onSaveSuccess();

    void getOptionSuccess();
}
