/*
 * Handles a click that selects the current tab as a whole rather than a row. It clears the
 * highlighted row in the previously selected tab, marks the current tab selected with no item, and
 * notifies the click listeners.
 */
package app.ui3;

import android.view.View;

import java.util.ArrayList;

public final class TabSwitchListener implements View.OnClickListener {
	public final ListenerHolder tabBar;

	public TabSwitchListener(ListenerHolder tabBar) {
		this.tabBar = tabBar;
	}

	@Override
	public final void onClick(View paramView) {
		// clear the selection left in the previously selected tab
		if (ListenerHolder.getSelectedTab(tabBar) != ListenerHolder.getNoSelection(tabBar)) {
			Object object = ListenerHolder.getAdapters(tabBar).get(ListenerHolder.getSelectedTab(tabBar));
			if (object instanceof OptionListAdapter)
				((OptionListAdapter) object).setSelectedIndex(-1);
		}

		ListenerHolder.setSelectedTab(tabBar, ListenerHolder.getCurrentTab(tabBar));
		// The item uses the same no-selection sentinel that is compared against the selected tab
		// above.
		ListenerHolder.setSelectedItem(tabBar, ListenerHolder.getNoSelection(tabBar));
		for (View.OnClickListener clickListener : (ArrayList<View.OnClickListener>) ListenerHolder.getClickListeners(tabBar))
			clickListener.onClick(paramView);
	}
}
