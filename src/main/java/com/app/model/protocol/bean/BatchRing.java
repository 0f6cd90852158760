package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

/**
 * Result of greeting several users at once; countdown is the wait in seconds before the next batch.
 */
public class BatchRing extends BaseProtocol {

    /**
     * An unset countdown reads 0, which is the same as no wait.
     */
    private int countdown;

    public int getCountdown() {
        return countdown;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }
}
