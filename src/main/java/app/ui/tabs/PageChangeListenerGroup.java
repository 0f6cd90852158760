/*
 * Fans a single ViewPager page transform out to every registered PageScrollListener, in list
 * order.
 */
package app.ui.tabs;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public class PageChangeListenerGroup implements ViewPager.PageTransformer {

	public ArrayList<PageScrollListener> listeners = new ArrayList<PageScrollListener>();

	@Override
	public void transformPage(View page, float position) {
		// The null and size checks let an empty or cleared list act as a no-op.
		if (listeners != null && listeners.size() > 0) {
			for (PageScrollListener listener : listeners) {
				listener.transformPage(page, position);
			}
		}
	}

}
