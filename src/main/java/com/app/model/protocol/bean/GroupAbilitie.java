package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

/**
 * Something the user may do in a group chat.
 */
public class GroupAbilitie extends BaseProtocol {

    /**
     * No accepted values are checked in this class; type is held as received.
     */
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
