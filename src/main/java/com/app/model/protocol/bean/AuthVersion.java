/*
 * Pairs the is_auth_version flag with a Strategy object from one response, both behind plain
 * accessors; strategy stays null until set.
 */
package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

/**
 * Whether the client runs in review mode, and the ad strategy.
 */
public class AuthVersion extends BaseProtocol {

    private boolean is_auth_version;
    private Strategy strategy;

    /**
     * The getter is named isIs_auth_version because the field name itself starts with is.
     */
    public boolean isIs_auth_version() {
        return is_auth_version;
    }

    public void setIs_auth_version(boolean is_auth_version) {
        this.is_auth_version = is_auth_version;
    }

    public Strategy getStrategy() {
        return strategy;
    }

    public void setStrategy(Strategy strategy) {
        this.strategy = strategy;
    }
}
