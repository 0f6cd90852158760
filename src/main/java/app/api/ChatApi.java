/*
 * Callback-based group-chat contract covering groups, their messages and members, muting and
 * leaving a room, red packets (fetch, grab, send, open) and single chat entries, with each result
 * handed to a RequestDataCallback typed by the expected protocol object. AppApi.getChatApi returns
 * app.api2.GroupApi's singleton as the implementation.
 */
package app.api;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.GroupChatListP;
import com.app.model.protocol.GroupChatMessageListP;
import com.app.model.protocol.TotalListP;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.Chat;
import com.app.model.protocol.bean.GroupChat;
import com.app.model.protocol.bean.RedBaoInfo;
import com.app.model.protocol.bean.UserInfo;

public interface ChatApi {
    void fetchGroupChat(String sign, RequestDataCallback<GroupChat> callback);
    void fetchGroupChats(GroupChatListP callbackData, RequestDataCallback<GroupChatListP> callback);
    void fetchGroupMessages(String sign, String roomName, RequestDataCallback<GroupChatMessageListP> callback);
    void fetchMembers(String sign, String roomName, UserListP callbackData, RequestDataCallback<UserListP> callback);
    void fetchUserInfo(String sign, String userId, RequestDataCallback<UserInfo> callback);
    void muteGroup(String sign, String roomName, RequestDataCallback<BaseProtocol> callback);
    void fetchRedBao(String sign, RequestDataCallback<RedBaoInfo> callback);
    void grabRedBao(String sign, String code, RequestDataCallback<RedBaoInfo> callback);
    /**
     * Unlike the other red-packet calls it takes no sign. Amount and count go as strings, so any
     * numeric checking must happen outside this interface.
     */
    void sendRedBao(String amount, String count, String code, String remark, String extra, RequestDataCallback<RedBaoInfo> callback);
    void openRedBao(String sign, RequestDataCallback<RedBaoInfo> callback);
    void leaveGroup(String roomName, RequestDataCallback<BaseProtocol> callback);
    void sendChat(String id, String content, RequestDataCallback<Chat> callback);
    void deleteChat(String id, String chatId, RequestDataCallback<BaseProtocol> callback);
    /**
     * Here amount is an int, while sendRedBao takes its amount as a String.
     */
    void fetchTotals(int amount, String currency, RequestDataCallback<TotalListP> callback);
    void updateChat(Chat chat, RequestDataCallback<Chat> callback);
}
