/*
 * View with calls to show info, dismiss, confirm and hide its dialog.
 */
package app.view2;

/**
 * 红包界面操作接口
 */
public interface RedBaoView extends BaseView {
	
	void showInfo();
	
	void dismiss();
	
	void confirm();
	
	void hideDialog();
	
}
