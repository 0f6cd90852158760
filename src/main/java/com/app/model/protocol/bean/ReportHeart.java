/*
 * Wraps a single remind string on top of BaseProtocol; it stays null until setRemind is called.
 */
package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

/**
 * Reply to the call heartbeat.
 */
public class ReportHeart extends BaseProtocol {

    private String remind;

    public String getRemind() {
        return remind;
    }

    public void setRemind(String remind) {
        this.remind = remind;
    }
}
