/*
 * Next button handler for ak_2: validates input via ak_2.ii, shows an error, or sends the value
 * and continues.
 */
package app.pay.events;

import android.view.View;

import com.unionpay.mobile.android.nocard.views.ak_2;
import com.unionpay.mobile.android.upviews.lv_2;

import app.presenter2.BasePresenter;

public final class PayNextClickListener implements View.OnClickListener {
   public final ak_2 page;

   public PayNextClickListener(ak_2 page) {
      this.page = page;
   }

   @Override
   public final void onClick(View view) {
      // Clicks are ignored while qq returns true.
      if (!this.page.qq()) {
         ak_2.ii(this.page).og();
         lv_2.lv_3 result = ak_2.ii(this.page).mt();
         if (result.ou()) {
            // When ak_2.ie exists and its qr is false, its wg text is shown instead of sending.
            if (ak_2.ie(this.page) != null && !ak_2.ie(this.page).qr()) {
               ak_2 current = this.page;
               current.fa(ak_2.ie(current).wg());
            } else {
               String text = result.ou;
               this.page.ob.ob(BasePresenter.texts.processingText);
               // The processing message is shown before es sends the checked value, and ak_2.or
               // runs last.
               this.page.tx.es(text);
               ak_2.or(this.page);
            }
         } else {
            this.page.fa(result.ou);
         }
      }
   }
}
