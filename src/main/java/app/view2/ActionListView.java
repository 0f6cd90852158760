package app.view2;

public interface ActionListView extends BaseView {
	

	/**
	 * Asks the view to reload its list content.
	 */
	void refreshData();
}
