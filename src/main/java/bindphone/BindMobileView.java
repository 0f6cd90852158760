package bindphone;

import com.app.model.protocol.bean.User;

import app.view2.BaseView;

/**
 * The bind-mobile screen as the bind presenter sees it.
 */
public interface BindMobileView extends BaseView {

    void onBindMobileSuccess(User user);

    void onSendVerifyCodeSuccess();

    /**
     * Any failure to get a code, after any error toast.
     */
    void onSendVerifyCodeFail();
}
