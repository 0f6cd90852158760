package com.app.model.protocol;

/**
 * The chat request settings; user_id is the next user the matchmaker offers.
 */
public class ChatAskP extends BaseProtocol {

    /**
     * A plain int, so it reads 0 if never set.
     */
    private int user_id;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
