/*
 * Click handler that always moves the stored PaymentView to step 2 and ignores the clicked view.
 */
package app.pay.events;

import android.view.View;

public final class StepTwoClickListener implements View.OnClickListener {
   public final PaymentView page;

   public StepTwoClickListener(PaymentView page) {
      this.page = page;
   }

   @Override
   public final void onClick(View view) {
      this.page.showStep(2);
   }
}
