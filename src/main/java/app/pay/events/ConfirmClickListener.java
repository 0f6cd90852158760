/*
 * Click handler that calls hw on the stored page first and then hands the same page to the static
 * at_2.dn.
 */
package app.pay.events;

import android.view.View;

import com.unionpay.mobile.android.nocard.views.at_2;

public final class ConfirmClickListener implements View.OnClickListener {
   public final at_2 page;

   public ConfirmClickListener(at_2 page) {
      this.page = page;
   }

   @Override
   public final void onClick(View view) {
      this.page.hw();
      at_2.dn(this.page);
   }
}
