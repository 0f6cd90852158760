package realname;

import com.app.model.protocol.bean.UploadIdCard;

/**
 * The screen of ID-card authentication: told of the server's answer to the uploaded card.
 */
public interface RewardDialog extends RealNameAuthenticationView {

    /**
     * Called with the server's reply once the uploaded ID card has been handled.
     */
    void onUploadIdCard(UploadIdCard uploadIdCard);
}
