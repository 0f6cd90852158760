/*
 * Wraps the group chat, member and red packet HTTP endpoints behind the ChatApi interface. Each
 * method resolves a path through RuntimeData's getURL and adds its arguments, either as POST form
 * pairs or as a query string built by hand. It then hands the request to the shared HTTPCaller,
 * naming the response class that the callback expects. No state is kept between calls: paging is
 * worked out from the list object the caller passes back in, and results arrive only through the
 * callback after the method has returned.
 */
package app.api2;

import android.text.TextUtils;

import com.app.model.RuntimeData;
import com.app.model.net.HTTPCaller;
import com.app.model.net.NameValuePair;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.GroupChatListP;
import com.app.model.protocol.GroupChatMessageListP;
import com.app.model.protocol.TotalListP;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.Audio;
import com.app.model.protocol.bean.Chat;
import com.app.model.protocol.bean.GroupChat;
import com.app.model.protocol.bean.Image;
import com.app.model.protocol.bean.RedBaoInfo;
import com.app.model.protocol.bean.UserInfo;

import app.api.ChatApi;

import java.util.ArrayList;
import java.util.List;

public class GroupApi implements ChatApi {

    public static GroupApi instance;

    /**
     * Lazily creates the single shared instance on the first call and returns that same object on
     * every later call.
     */
    public static GroupApi getInstance() {
        if (instance == null) {
            instance = new GroupApi();
        }
        return instance;
    }

    /**撤回聊天消息*/
    @Override
    public void sendChat(String groupId, String groupChatId, RequestDataCallback<Chat> callback) {
        String url = RuntimeData.getInstance().getURL("/api/group_chats/recall");

        // Both ids go as form fields, and the server's reply is parsed as a Chat, as in the send
        // path.
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new NameValuePair("group_id", groupId));
        params.add(new NameValuePair("group_chat_id", groupChatId));
        HTTPCaller.Instance().post(Chat.class,
                url,
                params,
                callback);
    }

    /**发送聊天消息*/
    @Override
    public void updateChat(Chat chat, RequestDataCallback<Chat> callback) {
        String url = RuntimeData.getInstance().getURL("/api/group_chats/create");

        List<NameValuePair> params = new ArrayList<>();
        // Concatenating with an empty string turns the group id into text whatever its type, so 42
        // is sent as "42".
        params.add(new NameValuePair("group_id", chat.getGroup_id() + ""));
        params.add(new NameValuePair("content_type", chat.getContent_type()));
        // The content fields depend on the chat type: text sends content, audio sends file_oss_url
        // and duration, and image sends file_oss_url and size. A chat of any other type sends only
        // group_id and content_type, plus the optional fields below.
        if (chat.isText()) {
            params.add(new NameValuePair("content", chat.getContentObject().getContent()));
        } else if (chat.isAudio()) {
            Audio audio = chat.getAudio();
            params.add(new NameValuePair("file_oss_url", audio.getFile_oss_url()));
            params.add(new NameValuePair("duration", audio.getDuration() + ""));

        } else if (chat.isImage()) {
            Image image = chat.getImage();
            params.add(new NameValuePair("file_oss_url", image.getFile_oss_url()));
            params.add(new NameValuePair("size", image.getSize()));
        }

        // A top value of 0 means the field is left out entirely rather than sent as "0".
        if (chat.getTop() != 0) {
            params.add(new NameValuePair("top", chat.getTop() + ""));
        }

        // mention_ids is omitted when it is null or empty, so only chats that carry mentions send
        // the key.
        if (!TextUtils.isEmpty(chat.getMention_ids())) {
            params.add(new NameValuePair("mention_ids", chat.getMention_ids()));
        }

        HTTPCaller.Instance().post(Chat.class,
                url,
                params,
                callback);
    }

    /**禁言群成员*/
    @Override
    public void deleteChat(String groupId, String userId, RequestDataCallback<BaseProtocol> callback) {
        // The forbidden endpoint takes the same group_id and user_id pair as muteGroup, and only a
        // BaseProtocol status is parsed back.
        String url = RuntimeData.getInstance().getURL("/api/groups/forbidden");

        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new NameValuePair("group_id", groupId));
        params.add(new NameValuePair("user_id", userId));
        HTTPCaller.Instance().post(BaseProtocol.class,
                url,
                params,
                callback);
    }

    @Override
    public void fetchRedBao(String redPacketId, RequestDataCallback<RedBaoInfo> callback) {
        String url = RuntimeData.getInstance().getURL("/api/red_packets/detail");

        // Query values are concatenated as given, with no encoding in this class, so the id
        // reaches the URL exactly as passed.
        url += "?red_packet_id=" + redPacketId;
        HTTPCaller.Instance().get(RedBaoInfo.class,
                url,
                callback);
    }

    @Override
    public void fetchUserInfo(String chatId, String userId, RequestDataCallback<UserInfo> callback) {
        String url = RuntimeData.getInstance().getURL("/api/groups/user_profile");

        // The chatId argument is sent under the group_id key.
        url += "?group_id=" + chatId;
        url += "&user_id=" + userId;

        HTTPCaller.Instance().get(UserInfo.class,
                url,
                callback);
    }

    @Override
    public void fetchMembers(String groupId, String sex, UserListP userListP, RequestDataCallback<UserListP> callback) {
        String url = RuntimeData.getInstance().getURL("/api/groups/users");

        // Paging starts at 1 unless the passed list already holds users and a nonzero current
        // page. In that case the next page is requested, capped at total_page. For example,
        // current 2 of 5 gives page 3, and current 5 of 5 gives 6, which is capped to 5. userListP
        // itself is dereferenced unconditionally, so it must not be null.
        int page = 1;
        if (userListP.getUsers() != null && userListP.getCurrent_page() != 0) {
            page = userListP.getCurrent_page() + 1;

            if (page >= userListP.getTotal_page()) {
                page = userListP.getTotal_page();
            }
        }

        url += "?page=" + page;
        url += "&group_id=" + groupId;
        url += "&sex=" + sex;

        // This is the only GET in this class that passes the extra false argument to HTTPCaller.
        HTTPCaller.Instance().get(UserListP.class,
                url,
                callback, false);
    }

    @Override
    public void leaveGroup(String id, RequestDataCallback<BaseProtocol> callback) {
        String url = RuntimeData.getInstance().getURL("/api/groups/exit");

        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // The group id is sent under the plain key "id", not "group_id".
        params.add(new NameValuePair("id", id));
        HTTPCaller.Instance().post(BaseProtocol.class,
                url,
                params,
                callback);
    }

    @Override
    public void openRedBao(String from, RequestDataCallback<RedBaoInfo> callback) {
        String url = RuntimeData.getInstance().getURL("/api/red_packets/prepare");

        // The only query parameter is from, and the reply is parsed as RedBaoInfo.
        url += "?from=" + from;
        HTTPCaller.Instance().get(RedBaoInfo.class,
                url,
                callback);
    }

    @Override
    public void fetchGroupChat(String id, RequestDataCallback<GroupChat> callback) {
        String url = RuntimeData.getInstance().getURL("/api/groups/enter");

        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new NameValuePair("id", id));
        // Entering a group is a POST carrying only the id, and the reply is parsed as a full
        // GroupChat.
        HTTPCaller.Instance().post(GroupChat.class,
                url,
                params,
                callback);
    }

    @Override
    public void sendRedBao(String amount, String num, String content, String from, String groupId, RequestDataCallback<RedBaoInfo> callback) {
        String url = RuntimeData.getInstance().getURL("/api/red_packets/send");

        // All five values are forwarded as strings unchanged. amount and num are not parsed or
        // checked here, so the server sees exactly what the caller passed.
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new NameValuePair("amount", amount));
        params.add(new NameValuePair("num", num));
        params.add(new NameValuePair("content", content));
        params.add(new NameValuePair("from", from));
        params.add(new NameValuePair("group_id", groupId));
        HTTPCaller.Instance().post(RedBaoInfo.class,
                url,
                params,
                callback);
    }

    @Override
    public void fetchGroupChats(GroupChatListP groupChatListP, RequestDataCallback<GroupChatListP> callback) {
        String url = RuntimeData.getInstance().getURL("/api/groups");

        // Uses the same next-page rule as fetchMembers but also accepts a null list. For example,
        // null or a fresh list requests page 1, and current page 3 with total 3 asks for 4, which
        // is capped back to 3.
        int page = 1;
        if (groupChatListP != null && groupChatListP.getGroups() != null && groupChatListP.getCurrent_page() != 0) {
            page+= groupChatListP.getCurrent_page();

            if (page >= groupChatListP.getTotal_page()) {
                page = groupChatListP.getTotal_page();
            }
        }

        url += "?page=" + page;

        HTTPCaller.Instance().get(GroupChatListP.class,
                url,
                callback);
    }

    @Override
    public void fetchGroupMessages(String groupId, String lastId, RequestDataCallback<GroupChatMessageListP> callback) {
        String url = RuntimeData.getInstance().getURL("/api/group_chats");

        url += "?group_id=" + groupId;

        // last_id is added only when non-empty. Without it, the request carries only group_id and
        // no position marker.
        if (!TextUtils.isEmpty(lastId)) {
            url += "&last_id=" + lastId;
        }

        HTTPCaller.Instance().get(GroupChatMessageListP.class,
                url,
                callback);
    }

    @Override
    public void grabRedBao(String redPacketId, String from, RequestDataCallback<RedBaoInfo> callback) {
        String url = RuntimeData.getInstance().getURL("/api/red_packets/open");

        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // Both the packet id and the from value are posted, and the reply is parsed as RedBaoInfo.
        params.add(new NameValuePair("red_packet_id", redPacketId));
        params.add(new NameValuePair("from", from));
        HTTPCaller.Instance().post(RedBaoInfo.class,
                url,
                params,
                callback);
    }

    @Override
    public void muteGroup(String groupId, String userId, RequestDataCallback<BaseProtocol> callback) {
        // Posts to the permit endpoint with the same group_id and user_id form fields that
        // deleteChat sends to the forbidden endpoint.
        String url = RuntimeData.getInstance().getURL("/api/groups/permit");

        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new NameValuePair("group_id", groupId));
        params.add(new NameValuePair("user_id", userId));
        HTTPCaller.Instance().post(BaseProtocol.class,
                url,
                params,
                callback);
    }

    @Override
    public void fetchTotals(int groupId, String type, RequestDataCallback<TotalListP> callback) {
        String url = RuntimeData.getInstance().getURL("/api/groups/ranks");

        // The int group id is appended in decimal form, and type is appended unencoded after it.
        url += "?group_id=" + groupId;
        url += "&type=" + type;

        HTTPCaller.Instance().get(TotalListP.class,
                url,
                callback);
    }
}
