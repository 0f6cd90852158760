/*
 * Presenter that asks the payment API to create a payment for a user, extra value and payment
 * type. The created payment goes to the view, or the server's reason is shown on a non-zero error
 * code. close forwards straight to the view.
 */
package app.presenter;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.PaymentsP;

import app.api.AppApi;
import app.view2.BaseView;
import app.presenter2.DataPresenter;
import app.view.PaymentView;

public class PaymentPresenter extends DataPresenter {
    public PaymentView view;
    public app.api.PaymentApi api;

    public PaymentPresenter(PaymentView v) {
        this.view = v;
        api = AppApi.getPaymentApi();
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public void pay(String user_id, String extra, String payment_type) {
        api.createPayment(user_id, extra, payment_type, new RequestDataCallback<PaymentsP>() {
            @Override
            public void dataCallback(PaymentsP object) {
                // The view is told the request finished before the reply is checked, so its
                // loading state ends whatever the outcome.
                view.requestDataFinish();
                if (checkCallbackData(object, true)) {
                    if (object.getError_code() == 0) {
                        view.onPayCreated(object);
                    } else {
                        view.showToast(object.getError_reason());
                    }
                }
            }
        });
    }

    public void doNothing() {

    }

    public void close() {
        view.close();
    }
}
