package app.view;

import com.app.model.protocol.PaymentsP;

import app.view2.BaseView;

/**
 * A recharge screen: told when the order is created, and closed by its presenter.
 */
public interface PaymentView extends BaseView {

    void onPayCreated(PaymentsP p);

    void close();
}
