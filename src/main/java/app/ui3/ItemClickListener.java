/*
 * Fans a single list-item click out to the item listeners held by a DropdownListLayout, passing
 * the same parent, view, position and id to each in list order.
 */
package app.ui3;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

public final class ItemClickListener implements AdapterView.OnItemClickListener {
	public final DropdownListLayout group;

	public ItemClickListener(DropdownListLayout group) {
		this.group = group;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
								  int position, long id) {
		// The list is fetched on every click, so listeners added to the group later are still
		// reached.
		for (AdapterView.OnItemClickListener listener : (ArrayList<AdapterView.OnItemClickListener>) DropdownListLayout.getItemListeners(group))
			listener.onItemClick(parent, view, position, id);
	}
}
