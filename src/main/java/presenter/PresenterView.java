/*
 * Marker interface that adds no members to BaseView.
 */
package presenter;

import app.view2.BaseView;

public interface PresenterView extends BaseView {

}
