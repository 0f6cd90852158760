package app.ui3;

import android.view.View;

/**
 * Disables the toggle and shows the expanded view in place of the collapsed one (8 is GONE, 0 is
 * VISIBLE).
 */
public final class ToggleVisibilityListener implements View.OnClickListener {
	public final ListenerHolder tabBar;

	public ToggleVisibilityListener(ListenerHolder tabBar) {
		this.tabBar = tabBar;
	}

	@Override
	public final void onClick(View paramView) {
		ListenerHolder.getToggleView(tabBar).setEnabled(false);
		ListenerHolder.getCollapsedView(tabBar).setVisibility(8);
		ListenerHolder.getExpandedView(tabBar).setVisibility(0);
	}
}
