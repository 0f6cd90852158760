/*
 * View contract: one callback receives an int count, the other has no arguments.
 */
package app.view3;

import app.view2.BaseView;

public interface CountView extends BaseView {

    void showCount(int count);

    void onReset();

}
