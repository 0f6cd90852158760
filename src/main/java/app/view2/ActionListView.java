package app.view2;

public interface ActionListView extends BaseView {
	

	/**
	 * The selection was submitted.
	 */
	void onSubmitSuccess();
}
