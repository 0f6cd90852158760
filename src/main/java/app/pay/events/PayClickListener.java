/*
 * Pay button handler: validates the input via g.ie, shows an error or a processing message, then
 * continues on one of two paths.
 */
package app.pay.events;

import android.view.View;

import com.unionpay.mobile.android.nocard.views.g;
import com.unionpay.mobile.android.upviews.lv_2;

import app.presenter2.BasePresenter;
import json.JsonUtil;

public final class PayClickListener implements View.OnClickListener {
   public final g page;

   public PayClickListener(g page) {
      this.page = page;
   }

   @Override
   public final void onClick(View view) {
      // Clicks are ignored while qq returns true.
      if (!this.page.qq()) {
         // og runs before mt, so the check result is taken after that step.
         g.ie(this.page).og();
         lv_2.lv_3 result = g.ie(this.page).mt();
         if (result.ou()) {
            // When g.or exists and its qr is false, its wg text is shown and nothing is sent.
            if (g.or(this.page) != null && !g.or(this.page).qr()) {
               g current = this.page;
               current.fa(g.or(current).wg());
            } else {
               this.page.ob.ob(BasePresenter.texts.processingText);
               String text = this.page.wp;
               // When gh is false, the action from ou.ws is sent with result.ou and code 102
               // follows; otherwise mr runs and code 104 follows.
               if (!g.gh(this.page)) {
                  String action = JsonUtil.getString(this.page.ou.ws, "action");
                  this.page.tx.yt(action, result.ou);
                  g.ii(this.page, 102);
               } else {
                  g.mr(this.page);
                  g.ii(this.page, 104);
               }
            }
         } else {
            // On a failed check, the result's ou string is shown as the message.
            this.page.fa(result.ou);
         }
      }
   }
}
