/*
 * Handles a row click in the reward dialog's list: closes the popup, records the selection when
 * the row is in range, and notifies the listener.
 */
package app.pay.events;

import android.view.View;
import android.widget.AdapterView;

public final class ItemSelectListener implements AdapterView.OnItemClickListener {
   public final PaymentView.RewardDialog dialog;

   public ItemSelectListener(PaymentView.RewardDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      // getPopup is not null-checked here, so the popup must exist when a row is clicked.
      PaymentView.RewardDialog.getPopup(this.dialog).dismiss();
      PaymentView.RewardDialog current;
      // positions are offset by the adapter's leading rows
      if (PaymentView.RewardDialog.getItems(this.dialog) != null && position - PaymentView.RewardDialog.getAdapter(this.dialog).getHeaderCount() < PaymentView.RewardDialog.getItems(this.dialog).size()) {
         current = this.dialog;
         // The raw position, including header rows, is stored and passed to setSelection. Example:
         // one header and three items, row 3 gives 3 - 1 = 2 < 3, so it is stored; row 4 gives 3
         // and is not.
         PaymentView.RewardDialog.setSelectedPosition(current, position);
         PaymentView.RewardDialog.getAdapter(this.dialog).setSelection(PaymentView.RewardDialog.getSelectedPosition(this.dialog));
      }

      if (PaymentView.RewardDialog.getListener(this.dialog) != null) {
         current = this.dialog;
         // The listener gets the header-adjusted index even when the range check above failed, so
         // row 4 in that example still reports 3.
         PaymentView.RewardDialog.getListener(current).onItemSelected(position - PaymentView.RewardDialog.getAdapter(current).getHeaderCount());
      }

   }
}
