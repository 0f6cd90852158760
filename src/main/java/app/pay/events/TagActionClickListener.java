/*
 * Click handler that reads a JSONObject from the clicked view's tag and either shows its error or
 * runs its action on PaymentView.
 */
package app.pay.events;

import android.text.TextUtils;
import android.view.View;

import org.json.JSONObject;

import json.JsonUtil;

public final class TagActionClickListener implements View.OnClickListener {
   public final PaymentView page;

   public TagActionClickListener(PaymentView page) {
      this.page = page;
   }

   @Override
   public final void onClick(View view) {
      // The tag must be a JSONObject; any other type throws ClassCastException.
      JSONObject tag = (JSONObject)view.getTag();
      String text = JsonUtil.getString(tag, "errMsg");
      // A non-empty errMsg goes to fa; otherwise action and value from the same tag go to
      // PaymentView.handleAction.
      if (text != null && !TextUtils.isEmpty(text)) {
         this.page.fa(text);
      } else {
         String action = JsonUtil.getString(tag, "action");
         text = JsonUtil.getString(tag, "value");
         PaymentView.handleAction(this.page, action, text);
      }
   }
}
