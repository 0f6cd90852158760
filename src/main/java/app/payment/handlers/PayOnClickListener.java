/*
 * Handles a pay click. The click is ignored while the owner is busy. Otherwise og is called and an
 * unfinished plugin session takes over, the primary one before the backup. Only when neither takes
 * over and the view state has a parameter map is the result of wg validated. If it passes, state
 * is reset, a loading message is shown and payment starts with the pay parameters.
 */
package app.payment.handlers;

import android.view.View;

import app.i18n.Strings;

/**
 * 支付按钮点击监听器
 * <p>点击支付按钮时的处理逻辑</p>
 */
public final class PayOnClickListener implements View.OnClickListener {
    public final PaymentController owner;

    public PayOnClickListener(PaymentController controller) {
        this.owner = controller;
    }

    @Override
    public final void onClick(View paramView) {
        if (PaymentController.isBusy(this.owner))
            return;
        PaymentController.getTransactionController(this.owner).og();
        // If the primary session exists and is unfinished, its result is handled and the backup
        // session is never checked.
        if ((PaymentController.getPluginSession(this.owner) != null) && (!PaymentController.getPluginSession(this.owner).isFinished())) {
            PaymentController.handlePluginResult(this.owner, PaymentController.getPluginSession(this.owner).getResult());
            return;
        }
        if ((PaymentController.getBackupPluginSession(this.owner) != null) && (!PaymentController.getBackupPluginSession(this.owner).isFinished())) {
            PaymentController.handleBackupResult(this.owner, PaymentController.getBackupPluginSession(this.owner).getResult());
            return;
        }
        com.unionpay.mobile.android.upviews.lv_2.lv_3 result;
        if (PaymentController.getViewState(this.owner).paramMap != null) {
            result = PaymentController.getTransactionController(this.owner).wg();
            // When ou() is false, the error in result.ou is shown and nothing is reset or started.
            if (!result.ou()) {
                PaymentController.showError(this.owner, result.ou);
                return;
            }
            PaymentController.resetPayment(this.owner);
            PaymentController.clearFlags(this.owner);
            PaymentController.getStatusView(this.owner).showMessage(Strings.current.loadingMessage);
            PaymentController.hideProgress(this.owner);
            PaymentController.startPayment(this.owner, PaymentController.getTransactionController(this.owner).wg().ou, PaymentController.getPayParams(this.owner));
        }
    }
}
