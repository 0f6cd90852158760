/*
 * Click handler that calls hw on the stored page, then passes the page with code 100 to the static
 * g.ii.
 */
package app.pay.events;

import android.view.View;

import com.unionpay.mobile.android.nocard.views.g;

public final class MessageClickListener implements View.OnClickListener {
   public final g page;

   public MessageClickListener(g page) {
      this.page = page;
   }

   @Override
   public final void onClick(View view) {
      this.page.hw();
      g.ii(this.page, 100);
   }
}
