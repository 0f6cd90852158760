/*
 * Switches the current tab to the index held in the clicked view's integer tag. When querying is
 * enabled and that tab has an action, it notifies the query listeners, shows a querying message in
 * the tab's content view and refreshes the popup.
 */
package app.ui3;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

public final class TabTagClickListener implements View.OnClickListener {
	public final ListenerHolder tabBar;

	public TabTagClickListener(ListenerHolder tabBar) {
		this.tabBar = tabBar;
	}

	@Override
	public final void onClick(View view) {
		int index = (Integer) view.getTag();
		// Clicking the tab that is already current does nothing.
		if (index == ListenerHolder.getCurrentTab(tabBar))
			return;

		ListenerHolder.setCurrentTab(tabBar, index);
		if ((ListenerHolder.isQueryEnabled(tabBar)) && (!TextUtils.isEmpty(ListenerHolder.getTabItems(tabBar)[index].action))) {
			// listeners receive the tab's action as the view tag
			view.setTag(ListenerHolder.getTabItems(tabBar)[index].action);
			for (View.OnClickListener listener : (ArrayList<View.OnClickListener>) ListenerHolder.getQueryListeners(tabBar))
				listener.onClick(view);

			ListenerHolder.showMessage(tabBar,(LinearLayout) ListenerHolder.getTabItems(tabBar)[index].contentView, "正在查询。。。");
			ListenerHolder.refreshPopup(tabBar);
		}
		// The integer index is put back because the next click casts the tag to Integer and would
		// fail on the action string.
		view.setTag(index);
	}
}
