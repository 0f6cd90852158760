/*
 * View contract adding one no-argument callback, onDone, to BaseView.
 */
package app.view3;

import app.view2.BaseView;

public interface ActionView extends BaseView {
    void onDone();
}
