/*
 * Click handler that reads a JSONObject from the clicked view's tag and either shows its error
 * text or runs its action.
 */
package app.pay.events;

import android.text.TextUtils;
import android.view.View;

import com.unionpay.mobile.android.nocard.views.at_2;

import org.json.JSONObject;

import json.JsonUtil;

public final class InputActionClickListener implements View.OnClickListener {
   public final at_2 page;

   public InputActionClickListener(at_2 page) {
      this.page = page;
   }

   @Override
   public final void onClick(View view) {
      // The view's tag must be a JSONObject; any other tag type throws ClassCastException here.
      JSONObject tag = (JSONObject)view.getTag();
      String text = JsonUtil.getString(tag, "errMsg");
      // A non-empty errMsg wins: it goes to fa and the action is skipped; otherwise action and
      // value from the same tag go to at_2.or.
      if (text != null && !TextUtils.isEmpty(text)) {
         this.page.fa(text);
      } else {
         String action = JsonUtil.getString(tag, "action");
         text = JsonUtil.getString(tag, "value");
         at_2.or(this.page, action, text);
      }
   }
}
