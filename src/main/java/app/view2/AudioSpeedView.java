/*
 * View type that adds no methods of its own to BaseView.
 */
package app.view2;

public interface AudioSpeedView extends BaseView {

}
