/*
 * Wraps a single list of avatar strings from one response; the list stays null until setAvatars is
 * called.
 */
package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

import java.util.List;

/**
 * Avatars for the speed chat entry.
 */
public class Avatars extends BaseProtocol {

    private List<String> avatars;

    public List<String> getAvatars() {
        return avatars;
    }

    public void setAvatars(List<String> avatars) {
        this.avatars = avatars;
    }
}
