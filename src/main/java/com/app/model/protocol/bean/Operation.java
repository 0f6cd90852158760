package com.app.model.protocol.bean;

import android.text.TextUtils;
import annotation.JsonField;

/**
 * An operation pushed by the server: type says what to do (delete conversations, switch the client log), action and user_id its details.
 */
public class Operation {

    /**
     * A null or unknown type makes both checks false; action is read only together with type.
     */
    private String type;
    private String action;
    private String user_id;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getUser_id() {
        return user_id;
    }

    /**
     * Stored as sent; nothing here splits or trims the ids.
     */
    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /** 删除会话，user_id 可含多个以逗号分隔的 id */
    @JsonField(serialize = false)
    public boolean isDeleteChatUser() {
        return TextUtils.equals(type, "delete_chat_user");
    }

    /** 客户端日志开关，action 为 start_log / stop_log */
    @JsonField(serialize = false)
    public boolean isClientUserLog() {
        return TextUtils.equals(type, "client_user_log");
    }
}
