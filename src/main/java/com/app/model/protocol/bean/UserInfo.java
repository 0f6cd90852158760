/*
 * Wraps a single User as a BaseProtocol subtype; getUser returns null until setUser is called.
 */
package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

/**
 * A user's profile.
 */
public class UserInfo extends BaseProtocol {

    private User user;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
