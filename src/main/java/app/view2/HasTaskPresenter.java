/*
 * View that can be asked to reload, along with BaseView's callbacks.
 */
package app.view2;

/**
 * 能Task的View
 */
public interface HasTaskPresenter extends BaseView {
	
	
	void reload();
	
}
