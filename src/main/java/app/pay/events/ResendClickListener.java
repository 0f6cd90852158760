/*
 * Click handler that calls hw, shows the shared processing text through ob.ob, then passes the
 * page and at_2.my's value to at_2.ie.
 */
package app.pay.events;

import android.view.View;

import com.unionpay.mobile.android.nocard.views.at_2;

import app.presenter2.BasePresenter;

public final class ResendClickListener implements View.OnClickListener {
   public final at_2 page;

   public ResendClickListener(at_2 page) {
      this.page = page;
   }

   @Override
   public final void onClick(View view) {
      this.page.hw();
      this.page.ob.ob(BasePresenter.texts.processingText);
      at_2 current = this.page;
      at_2.ie(current, at_2.my(current));
   }
}
