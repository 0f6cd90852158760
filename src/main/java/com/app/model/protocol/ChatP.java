package com.app.model.protocol;

import com.app.model.protocol.bean.Chat;
import java.util.List;

/**
 * Messages of a conversation.
 */
public class ChatP extends BaseProtocol {

    /**
     * Null until set; check it before iterating the messages.
     */
    private List<Chat> chats;

    public List<Chat> getChats() {
        return chats;
    }

    public void setChats(List<Chat> chats) {
        this.chats = chats;
    }
}
