package com.app.model.protocol;

import com.app.model.protocol.bean.GroupChat;
import java.util.List;

/**
 * A page of group chats.
 */
public class GroupChatListP extends BaseProtocol {

    /**
     * Null until set; check it before iterating.
     */
    private List<GroupChat> groups;

    public List<GroupChat> getGroups() {
        return groups;
    }

    public void setGroups(List<GroupChat> groups) {
        this.groups = groups;
    }
}
