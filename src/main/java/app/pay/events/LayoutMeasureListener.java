/*
 * One-shot pre-draw hook that records a view's measured height and top position on the page once
 * layout is done.
 */
package app.pay.events;

import android.view.ViewTreeObserver;

import com.unionpay.mobile.android.nocard.views.b;

public final class LayoutMeasureListener implements ViewTreeObserver.OnPreDrawListener {
   public final b page;

   public LayoutMeasureListener(b page) {
      this.page = page;
   }

   @Override
   public final boolean onPreDraw() {
      // Removing itself first makes this run only on the first draw after it is registered.
      b.dj(this.page).getViewTreeObserver().removeOnPreDrawListener(this);
      b.ih(this.page, b.dj(this.page).getMeasuredHeight());
      b.dy(this.page, b.dj(this.page).getTop());
      // Returning true lets the pending draw go ahead.
      return true;
   }
}
