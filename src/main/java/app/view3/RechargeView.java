package app.view3;

import app.view.PaymentView;

/**
 * View of the recharge screens: the order-created and close callbacks of PaymentView.
 */
public interface RechargeView extends PaymentView {
}
