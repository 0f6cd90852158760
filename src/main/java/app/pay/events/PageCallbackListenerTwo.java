/*
 * Behaves the same as PageCallbackListener: each selected index is passed to
 * PaymentView.selectItem on the page.
 */
package app.pay.events;

public final class PageCallbackListenerTwo implements PaymentView.ClosePopupDialog {
   public final PaymentView page;

   public PageCallbackListenerTwo(PaymentView page) {
      this.page = page;
   }

   @Override
   public final void onItemSelected(int index) {
      PaymentView.selectItem(this.page, index);
   }
}
