/*
 * Callback the presenter uses to report each check request's outcome.
 */
package user.check;

import app.view2.BaseView;

public interface UserCheckView extends BaseView{
    /**
     * 更新检测资料状态
     */
    void onCheckResult(String type, boolean isChecked,boolean isSuccess);
}
