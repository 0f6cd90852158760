/*
 * Click handler that, on each click, calls df and then hw on the stored page, always in that
 * order.
 */
package app.pay.events;

import android.view.View;

import com.unionpay.mobile.android.nocard.views.l;

public final class CloseClickListener implements View.OnClickListener {
   public final l page;

   public CloseClickListener(l page) {
      this.page = page;
   }

   @Override
   public final void onClick(View view) {
      this.page.df();
      this.page.hw();
   }
}
