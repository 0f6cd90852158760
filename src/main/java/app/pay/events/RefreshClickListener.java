/*
 * Click handler whose only effect is calling hw on the stored page; the clicked view is not used.
 */
package app.pay.events;

import android.view.View;

import com.unionpay.mobile.android.nocard.views.bi_2;

public final class RefreshClickListener implements View.OnClickListener {
   public final bi_2 page;

   public RefreshClickListener(bi_2 page) {
      this.page = page;
   }

   @Override
   public final void onClick(View view) {
      this.page.hw();
   }
}
