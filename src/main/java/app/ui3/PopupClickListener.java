/*
 * Relays one click to each click listener held by a DropdownListLayout, in list order, passing the
 * clicked view through unchanged.
 */
package app.ui3;

import android.view.View;

import java.util.ArrayList;

public final class PopupClickListener implements View.OnClickListener {
	public final DropdownListLayout group;

	public PopupClickListener(DropdownListLayout group) {
		this.group = group;
	}

	@Override
	public final void onClick(View paramView) {
		for (View.OnClickListener clickListener : (ArrayList<View.OnClickListener>) DropdownListLayout.getClickListeners(group))
			clickListener.onClick(paramView);
	}
}
