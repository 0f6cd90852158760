/*
 * Callback-based contract for one-to-one chat messages: ability and menu lookups, and saving,
 * fetching, syncing, reporting, deleting and marking messages read. AppApi.getChatMsgApi returns
 * app.api2.ChatApi's singleton for it.
 */
package app.api;

import com.app.model.dao.bean.ChatMsgDM;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.AbilitiesP;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.ChatP;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.MenuListP;
import com.app.model.protocol.bean.Chat;

import java.util.List;

public interface ChatMsgApi {
    void fetchAbilities(String userId, int list, RequestDataCallback<AbilitiesP> callback);
    void fetchMenu(RequestDataCallback<MenuListP> callback);
    void saveChatMsg(ChatMsgDM msgDM, RequestDataCallback<Chat> callback);
    /**
     * Here the String named callback is a plain argument and the RequestDataCallback is the one
     * named data; the same swap holds in deleteMessage and updateStatus.
     */
    void reportMessage(int id, String callback, String reason, RequestDataCallback<GeneralResultP> data);
    void fetchChat(String lastMsgId, RequestDataCallback<Chat> callback);
    void deleteMessage(String callback, RequestDataCallback<GeneralResultP> data);
    void markRead(String input, RequestDataCallback<BaseProtocol> callback);
    void syncMessages(List<ChatMsgDM> msgDMList, RequestDataCallback<ChatP> callback);
    void updateStatus(String callback, RequestDataCallback<GeneralResultP> data);
}
