/*
 * View contract: one callback takes a PaymentsP, plus a no-argument close.
 */
package app.view3;

import com.app.model.protocol.PaymentsP;

import app.view2.BaseView;

public interface PaymentsView extends BaseView {
    void showPayments(PaymentsP p);
    void close();
}
