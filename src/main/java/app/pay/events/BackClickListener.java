/*
 * Click handler that forwards every click on its view to the static af.ii call, passing the page
 * it was built with.
 */
package app.pay.events;

import android.view.View;

import com.unionpay.mobile.android.nocard.views.af;

public final class BackClickListener implements View.OnClickListener {
   public final af page;

   public BackClickListener(af page) {
      this.page = page;
   }

   @Override
   public final void onClick(View view) {
      af.ii(this.page);
   }
}
