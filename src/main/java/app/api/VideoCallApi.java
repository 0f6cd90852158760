/*
 * Callback-based contract for a call session: starting, fetching, updating and closing the
 * AgoraDialog, sending actions and heartbeats, joining and reading TelriNex data, reporting, and
 * loading call records. Most calls take a channelId string, and AppApi.getCallApi returns
 * app.api2.DialogApi's singleton.
 */
package app.api;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.CallRecordListP;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.bean.AgoraDialog;
import com.app.model.protocol.bean.Close;
import com.app.model.protocol.bean.ReportHeart;
import com.app.model.protocol.bean.TelriNex;

public interface VideoCallApi {
    void startDialog(String channelId, String sign, RequestDataCallback<AgoraDialog> callback);
    void closeCall(String channelId, String sign, RequestDataCallback<Close> callback);
    void sendAction(String channelId, String action, RequestDataCallback<BaseProtocol> callback);
    void fetchTelriNex(String channelId, RequestDataCallback<TelriNex> callback);
    void joinTelriNex(String channelId, String userId, RequestDataCallback<TelriNex> callback);
    void fetchDialog(String channelId, RequestDataCallback<AgoraDialog> callback);
    /**
     * Six String arguments ahead of the callback; besides updateDialog, it is the only call here
     * without a channelId.
     */
    void submitReport(String content, String extra, String reasonKey, String sign, String verifyCode, String timestamp, RequestDataCallback<GeneralResultP> callback);
    void updateDialog(AgoraDialog dialog, String sign, RequestDataCallback<AgoraDialog> callback);
    void loadCallRecords(CallRecordListP callbackData, String channelId, String sign, RequestDataCallback<CallRecordListP> callback);
    void sendHeartbeat(String channelId, RequestDataCallback<ReportHeart> callback);
}
