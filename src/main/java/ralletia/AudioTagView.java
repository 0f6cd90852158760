/*
 * View callbacks for a finished submit and for loaded tag options.
 */
package ralletia;

import app.view2.BaseView;

public interface AudioTagView extends BaseView {

    void showSuccessMessage(String message);
    void getOptionSuccess();


}
