/*
 * Callback-based contract for client config, payment orders and channels, red packets, invite
 * shares, code redemption and file upload. AppApi.getPaymentApi returns app.api2.AppRequestApi's
 * singleton for it, and only the uploadFile overloads have default bodies.
 */
package app.api;

import com.app.model.CustomerProgress;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.ClientConfigP;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.InviteShareP;
import com.app.model.protocol.PaymentsP;
import com.app.model.protocol.bean.ProductChannels;
import com.app.model.protocol.bean.RedPacket;

import callback.WeexCallback;

public interface PaymentApi {

    void fetchClientConfig(RequestDataCallback<ClientConfigP> callback);

    void fetchPayments(String paymentMethod, RequestDataCallback<PaymentsP> callback);

    void createPayment(String orderId, String amount, String payType, RequestDataCallback<PaymentsP> callback);

    void fetchProductChannels(RequestDataCallback<ProductChannels> callback);

    /**
     * The three-argument default below passes null for progress, so implementations must accept a
     * null CustomerProgress.
     */
    void uploadFile(String url, String fieldName, WeexCallback callBack, CustomerProgress progress);

    default void uploadFile(String path, String scene, WeexCallback callBack) {
        uploadFile(path, scene, callBack, null);
    }

    /**
     * Blocking upload; returns the uploaded file's name, or "" when it fails.
     */
    default String uploadFile(String path, String scene) {
        // Only forwards path and scene to buildUrl as its base and path arguments and returns that
        // string, so the result is whatever the implementation's buildUrl produces.
        return buildUrl(path, scene);
    }

    void confirmOrder(String orderId, String signature, RequestDataCallback<BaseProtocol> callback);

    void cancelOrder(String orderId, RequestDataCallback<BaseProtocol> callback);

    void openRedPacket(String redPacketId, RequestDataCallback<RedPacket> callback);

    void fetchRedPacket(String redPacketId, RequestDataCallback<RedPacket> callback);

    void fetchInviteShare(String channelKey, String userId, String signature, RequestDataCallback<InviteShareP> callback);

    void redeemCode(String code, String verifCode, RequestDataCallback<GeneralResultP> callback);

    void submitPayment(String orderId, String payType, String signature, String verifCode, RequestDataCallback<GeneralResultP> callback);

    void postPayment(String payType, String amount, String currency, RequestDataCallback<BaseProtocol> callback);

    /**
     * Also backs the two-argument uploadFile default, so changing it changes that overload's
     * result.
     */
    String buildUrl(String base, String path);

    void requestBase(String url, RequestDataCallback<BaseProtocol> callback);
}
