package app.ui3;

/**
 * A controller with one action, run by a click ({@link ControllerClickListener}).
 */
public abstract class ActionHandler {

	/** The action itself. */
	public abstract void onAction();

	/**
	 * Runs the handler's action. A null handler throws.
	 */
	public static void performAction(ActionHandler handler) {
		handler.onAction();
	}
}
