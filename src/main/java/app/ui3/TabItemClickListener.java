/*
 * Handles a row click in the current tab's list. It moves the highlighted row from the previously
 * selected tab to this one and records the current tab and row as the selection in ListenerHolder.
 * It then forwards the click to the item listeners.
 */
package app.ui3;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

public final class TabItemClickListener implements AdapterView.OnItemClickListener {
	public final ListenerHolder tabBar;

	public TabItemClickListener(ListenerHolder tabBar) {
		this.tabBar = tabBar;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
								  int position, long id) {
		// Forwarded listeners receive the row view tagged with the current tab index.
		view.setTag(ListenerHolder.getCurrentTab(tabBar));
		// clear the selection left in the previously selected tab
		if (ListenerHolder.getSelectedTab(tabBar) != ListenerHolder.getNoSelection(tabBar)) {
			Object object = ListenerHolder.getAdapters(tabBar).get(ListenerHolder.getSelectedTab(tabBar));
			if (object instanceof OptionListAdapter)
				((OptionListAdapter) object).setSelectedIndex(-1);
		}
		Object object = ListenerHolder.getAdapters(tabBar).get(ListenerHolder.getCurrentTab(tabBar));
		// Only an OptionListAdapter gets the highlight; other adapter types are left as they are.
		if (object instanceof OptionListAdapter)
			((OptionListAdapter) object).setSelectedIndex(position);
		// Selection is stored only after both adapters are updated, so the clearing step above
		// still reads the old tab.
		ListenerHolder.setSelectedTab(tabBar, ListenerHolder.getCurrentTab(tabBar));
		ListenerHolder.setSelectedItem(tabBar, position);
		for (AdapterView.OnItemClickListener listener : (ArrayList<AdapterView.OnItemClickListener>) ListenerHolder.getItemClickListeners(tabBar))
			listener.onItemClick(parent, view, position, id);
	}
}
