/*
 * On any click, calls the static ou_2.nb with the wrapped instance, ignoring which view was
 * clicked.
 */
package app.listener2;

import android.view.View;

import com.unionpay.mobile.android.views.order.ou_2;

public final class OrderViewClickListener implements View.OnClickListener {
	public final ou_2 orderView;

	public OrderViewClickListener(ou_2 orderView) {
		this.orderView = orderView;
	}

	@Override
	public final void onClick(View v) {
		ou_2.nb(orderView);
	}
}
