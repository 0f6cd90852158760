/*
 * Handles a cancel click in a fixed order: it cancels the owner's payment, stores "cancel" as the
 * session status, and then finishes the payment.
 */
package app.payment.handlers;

import android.view.View;

/**
 * 取消按钮点击监听器
 * <p>点击取消按钮时的处理逻辑</p>
 */
public final class CancelClickListener implements View.OnClickListener {
    public final PaymentController owner;

    public CancelClickListener(PaymentController controller) {
        this.owner = controller;
    }

    @Override
    public final void onClick(View paramView) {
        PaymentController.cancelPayment(this.owner);
        PaymentController.getState(this.owner).sessionConfig.status = "cancel";
        this.owner.finishPayment();
    }
}
