/*
 * Forwards every click on the attached view to ActionHandler.performAction, passing the controller
 * stored at construction.
 */
package app.ui3;

import android.view.View;

public final class ControllerClickListener implements View.OnClickListener {
	public final ActionHandler controller;

	public ControllerClickListener(ActionHandler controller) {
		this.controller = controller;
	}

	@Override
	public final void onClick(View paramView) {
		ActionHandler.performAction(controller);
	}
}
