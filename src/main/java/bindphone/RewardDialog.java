package bindphone;

import com.app.model.protocol.AccosstingP;

import app.view2.BaseView;

/**
 * The bind-phone-number screen as the bind presenter sees it.
 */
public interface RewardDialog extends BaseView {

    /**
     * Called after a code was sent; the token is already stored.
     */
    void onSendCodeSuccess();

    void onSendCodeFailed();

    /** The answer to the binding, whatever its error code. */
    void onBindResult(AccosstingP p);
}
