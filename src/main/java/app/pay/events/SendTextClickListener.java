/*
 * Click handler that calls bo on the stored PaymentView with the shared title text and the fixed
 * text given at construction.
 */
package app.pay.events;

import android.view.View;

import app.presenter2.BasePresenter;

public final class SendTextClickListener implements View.OnClickListener {
   public final PaymentView page;
   public final String text;

   public SendTextClickListener(PaymentView page, String text) {
      this.page = page;
      this.text = text;
   }

   @Override
   public final void onClick(View view) {
      this.page.bo(BasePresenter.texts.titleText, this.text);
   }
}
