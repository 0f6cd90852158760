/*
 * Forwards each list item click to the static ou_2.ij with the wrapped instance and the clicked
 * row's position. The parent, view and id are not passed on.
 */
package app.listener2;

import android.view.View;
import android.widget.AdapterView;

import com.unionpay.mobile.android.views.order.ou_2;

public final class OrderItemClickListener implements AdapterView.OnItemClickListener {
	public final ou_2 orderView;

	public OrderItemClickListener(ou_2 orderView) {
	    this.orderView = orderView;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	    ou_2.ij(orderView, position);
	}
}
