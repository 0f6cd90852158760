/*
 * Callback-based gift contract, implemented by app.api2.GiftApi through AppApi.getGiftApi;
 * sendGiftWithCount takes the same arguments as sendGift except the leading id.
 */
package app.api;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.GiftListP;
import com.app.model.protocol.bean.Gift;

public interface GiftApi {
    void fetchGiftList(String userId, String groupId, String type, RequestDataCallback<GiftListP> callback);
    void sendGift(String id, String receiverName, String receiverId, String amount, int count, String areaCode, RequestDataCallback<Gift> callback);
    void sendGiftWithCount(String receiverName, String receiverId, String amount, int count, String areaCode, RequestDataCallback<Gift> callback);
}
