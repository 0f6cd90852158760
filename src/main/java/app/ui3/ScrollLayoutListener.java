/*
 * On every global layout pass, obtains an empty message from the handler returned by ou and posts
 * it back to that handler with a 5 ms delay.
 */
package app.ui3;

import android.view.ViewTreeObserver;

import com.unionpay.mobile.android.upwidget.UPScrollView;

public final class ScrollLayoutListener implements
		ViewTreeObserver.OnGlobalLayoutListener {
	public final UPScrollView scrollView;

	public ScrollLayoutListener(UPScrollView scrollView) {
		this.scrollView = scrollView;
	}

	@Override
	public final void onGlobalLayout() {
		UPScrollView.ou(scrollView).sendMessageDelayed(UPScrollView.ou(scrollView).obtainMessage(), 5L);
	}
}
