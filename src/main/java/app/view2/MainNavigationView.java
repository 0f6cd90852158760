/*
 * View with a toMain call and a query for whether the permission dialog has already been shown.
 */
package app.view2;

public interface MainNavigationView extends BaseView{

    void toMain();
    /**
     * 判断是否已弹出权限逻辑
     */
    boolean isPermissionDialogShown();
}
