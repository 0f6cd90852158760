/*
 * On any click, calls the static m.ou with the wrapped instance, and the clicked view is not
 * passed on.
 */
package app.listener2;

import android.view.View;

import com.unionpay.mobile.android.views.order.m;

public final class OrderMenuClickListener implements View.OnClickListener {
	public final m orderMenu;

	public OrderMenuClickListener(m orderMenu) {
	    this.orderMenu = orderMenu;
	}

	@Override
	public final void onClick(View v) {
	    m.ou(orderMenu);
	}
}
