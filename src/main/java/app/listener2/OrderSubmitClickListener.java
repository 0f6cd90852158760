/*
 * Forwards each click to the static ou_2.ze, passing the wrapped instance and the view that was
 * clicked.
 */
package app.listener2;

import android.view.View;

import com.unionpay.mobile.android.views.order.ou_2;

public final class OrderSubmitClickListener implements View.OnClickListener {
	public final ou_2 orderView;

	public OrderSubmitClickListener(ou_2 orderView) {
		this.orderView = orderView;
	}

	@Override
	public final void onClick(View v) {
	    ou_2.ze(orderView, v);
	}
}
