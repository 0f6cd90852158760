/*
 * Marker interface that adds no methods to BaseView; implementers only fulfil its contract.
 */
package app.view3;

import app.view2.BaseView;

public interface RechargeView extends BaseView {
}
