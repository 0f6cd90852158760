/*
 * View whose switch can be set selected or unselected, along with BaseView's callbacks.
 */
package app.view2;

/**
 *通知操作接口
 */
public interface NoticeView extends BaseView {
	
	
	void setSwitchState(boolean isSelected);
	
}
