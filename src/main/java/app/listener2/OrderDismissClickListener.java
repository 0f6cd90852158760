/*
 * On click, calls dismiss on whatever the static ou_2.es returns for the wrapped instance, and
 * does nothing when that is null.
 */
package app.listener2;

import android.view.View;

import com.unionpay.mobile.android.views.order.ou_2;

public final class OrderDismissClickListener implements View.OnClickListener {
	public final ou_2 orderView;

	public OrderDismissClickListener(ou_2 orderView) {
		this.orderView = orderView;
	}

	@Override
	public final void onClick(View v) {
		if (ou_2.es(orderView) != null) {
		    ou_2.es(orderView).dismiss();
		}
	}
}
