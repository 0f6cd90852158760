/*
 * Click handler that closes the stored dialog's popup, if one is present.
 */
package app.pay.events;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
   public final PaymentView.RewardDialog dialog;

   public DismissClickListener(PaymentView.RewardDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      // getPopup may return null, so the check skips the dismiss instead of throwing a
      // NullPointerException.
      if (PaymentView.RewardDialog.getPopup(this.dialog) != null) {
         PaymentView.RewardDialog.getPopup(this.dialog).dismiss();
      }

   }
}
