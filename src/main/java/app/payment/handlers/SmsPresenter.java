package app.payment.handlers;

import java.util.HashMap;

import app.form.CountdownHost;
import app.pay.events.PaymentView;

/**
 * Asks the gateway to send the verification code by SMS to the card's phone number, and keeps the
 * resend button counting down in the meantime.
 */
public class SmsPresenter {

    public final PaymentView view;
    public final TransactionController transaction;
    public final CountdownHost timer;
    public final String phone;

    public SmsPresenter(PaymentView view, TransactionController transaction, CountdownHost timer, String phone) {
        this.view = view;
        this.transaction = transaction;
        this.timer = timer;
        this.phone = phone;
    }

    public static void resetTimer(SmsPresenter presenter) {
        if (presenter.timer != null) {
            presenter.timer.resetCountdown();
        }
    }

    public static PaymentView getView(SmsPresenter presenter) {
        return presenter.view;
    }

    public static String getPhone(SmsPresenter presenter) {
        return presenter.phone;
    }

    public static void sendCode(SmsPresenter presenter, String phone) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("phone", phone == null ? "" : phone);
        presenter.transaction.submit("sms", params);
    }
}
