package app.ui3;

import android.view.View;

/**
 * Disables the toggle and shows the expanded view in place of the collapsed one.
 */
public final class ToggleVisibilityListener implements View.OnClickListener {
	public final ListenerHolder tabBar;

	public ToggleVisibilityListener(ListenerHolder tabBar) {
		this.tabBar = tabBar;
	}

	@Override
	public final void onClick(View paramView) {
		ListenerHolder.getToggleView(tabBar).setEnabled(false);
		ListenerHolder.getCollapsedView(tabBar).setVisibility(View.GONE);
		ListenerHolder.getExpandedView(tabBar).setVisibility(View.VISIBLE);
	}
}
