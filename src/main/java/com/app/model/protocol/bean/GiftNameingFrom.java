/*
 * Pairs a gift id with a user id, both kept as strings; the setters store any value, null
 * included, without checks.
 */
package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

public class GiftNameingFrom extends BaseProtocol {
    private String gift_id;
    private String user_id;

    public String getGift_id() {
        return gift_id;
    }

    public void setGift_id(String gift_id) {
        this.gift_id = gift_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
