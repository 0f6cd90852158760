/*
 * Click handler that calls og on at_2.mr(page), hides the soft keyboard and then calls bo on the
 * page.
 */
package app.pay.events;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.unionpay.mobile.android.nocard.views.at_2;

public final class HideKeyboardClickListener implements View.OnClickListener {
   public final at_2 page;

   public HideKeyboardClickListener(at_2 page) {
      this.page = page;
   }

   @Override
   public final void onClick(View view) {
      at_2.mr(this.page).og();
      ((InputMethodManager)this.page.zg.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.page.getWindowToken(), 0);
      at_2 current = this.page;
      String text = current.wp;
      // Both arguments are read from at_2.us, once through current and once through page, which
      // hold the same reference.
      current.bo(at_2.us(current).tx(), at_2.us(this.page).zg());
   }
}
