/*
 * Interface extending BaseView that adds no methods of its own.
 */
package app.view2;

public interface BaseView2 extends BaseView {

}
