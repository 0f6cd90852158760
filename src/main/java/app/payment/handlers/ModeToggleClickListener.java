/*
 * Switches the payment to the alternate mode on a click. If the current and selected modes already
 * resolve to the alternate mode, it only refreshes twice. Otherwise it refreshes, then sets the
 * alternate mode code and applies it.
 */
package app.payment.handlers;

import android.view.View;

import app.listener2.OrderFlags;
import mode.ModeResolver;

/**
 * 支付方式切换点击监听器
 */
public final class ModeToggleClickListener implements View.OnClickListener {
    public final PaymentController owner;

    public ModeToggleClickListener(PaymentController controller) {
        this.owner = controller;
    }

    @Override
    public final void onClick(View paramView) {
        // On this early return no mode code is written and applyMode is never called. Only the
        // refreshes happen.
        if (ModeResolver.resolve(PaymentController.getCurrentMode(this.owner), PaymentController.getSelectedMode(this.owner)) == OrderFlags.ALTERNATE_MODE) {
            this.owner.refreshMode();
            this.owner.refreshMode();
            return;
        }
        this.owner.refreshMode();
        // 需要时再刷新一次并清除标记
        if (PaymentController.getFlags(this.owner).needsRefresh) {
            this.owner.refreshMode();
            PaymentController.getToggle(this.owner).needsRefresh = false;
        }
        PaymentController.getModeState(this.owner).modeCode = OrderFlags.ALTERNATE_MODE;
        PaymentController.applyMode(this.owner);
    }
}
