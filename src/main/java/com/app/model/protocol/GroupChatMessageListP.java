package com.app.model.protocol;

import com.app.model.protocol.bean.Chat;
import java.util.List;

/**
 * A page of group chat messages.
 */
public class GroupChatMessageListP extends BaseProtocol {

    /**
     * Holds the same Chat type as ChatP.chats, under a different field name.
     */
    private List<Chat> group_chats;

    public List<Chat> getGroup_chats() {
        return group_chats;
    }

    public void setGroup_chats(List<Chat> group_chats) {
        this.group_chats = group_chats;
    }
}
