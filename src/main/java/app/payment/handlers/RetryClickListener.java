/*
 * Handles a retry click in order: it resets the presenter's timer, shows the loading message on
 * its view, and sends the code again to the stored phone.
 */
package app.payment.handlers;

import android.view.View;

import app.i18n.Strings;

/**
 * 重试按钮点击监听器
 */
public final class RetryClickListener implements View.OnClickListener {
    public final SmsPresenter owner;

    public RetryClickListener(SmsPresenter presenter) {
        this.owner = presenter;
    }

    @Override
    public final void onClick(View paramView) {
        SmsPresenter.resetTimer(this.owner);
        SmsPresenter.getView(this.owner).showMessage(Strings.current.loadingMessage);
        SmsPresenter.sendCode(this.owner, SmsPresenter.getPhone(this.owner));
    }
}
