/*
 * Click handler that selects the clicked view's tag: it stores it, refreshes the selection, then
 * submits it with an empty second argument.
 */
package app.pay.events;

import android.view.View;

public final class TagSelectClickListener implements View.OnClickListener {
   public final PaymentView page;

   public TagSelectClickListener(PaymentView page) {
      this.page = page;
   }

   @Override
   public final void onClick(View view) {
      // The tag must be a String; null passes the cast unchanged.
      String tag = (String)view.getTag();
      PaymentView.setSelectedTag(this.page, tag);
      PaymentView.refreshSelection(this.page);
      PaymentView.submitTag(this.page, tag, "");
   }
}
