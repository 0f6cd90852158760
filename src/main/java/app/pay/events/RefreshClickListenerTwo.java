/*
 * Click handler whose only effect is calling hw on the stored ak_2 page; the clicked view is not
 * used.
 */
package app.pay.events;

import android.view.View;

import com.unionpay.mobile.android.nocard.views.ak_2;

public final class RefreshClickListenerTwo implements View.OnClickListener {
   public final ak_2 page;

   public RefreshClickListenerTwo(ak_2 page) {
      this.page = page;
   }

   @Override
   public final void onClick(View view) {
      this.page.hw();
   }
}
