/*
 * Click handler that asks PaymentView.RewardDialog to show the popup of the stored dialog, passing
 * along the view that was clicked.
 */
package app.pay.events;

import android.view.View;

public final class DialogTriggerClickListener implements View.OnClickListener {
   public final PaymentView.RewardDialog dialog;

   public DialogTriggerClickListener(PaymentView.RewardDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      PaymentView.RewardDialog.showPopup(this.dialog, view);
   }
}
