/*
 * Click handler that calls hw on the stored page, then calls ij with a page field and the JSON
 * fixed at construction.
 */
package app.pay.events;

import android.view.View;

import com.unionpay.mobile.android.nocard.views.b;

import org.json.JSONObject;

public final class ItemJsonClickListener implements View.OnClickListener {
   public final b page;
   public final JSONObject data;

   public ItemJsonClickListener(b page, JSONObject data) {
      this.page = page;
      this.data = data;
   }

   @Override
   public final void onClick(View view) {
      this.page.hw();
      b current = this.page;
      // The first argument is read from current.ou.yx at click time, not captured when the
      // listener was built.
      current.ij(current.ou.yx, this.data);
   }
}
