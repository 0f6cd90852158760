/*
 * Wraps one GuardInfo next to the BaseProtocol fields; guard_info stays null until set.
 */
package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

/**
 * The guard popup for a user.
 */
public class GuardPopup extends BaseProtocol {

    private GuardInfo guard_info;

    public GuardInfo getGuard_info() {
        return guard_info;
    }

    public void setGuard_info(GuardInfo guard_info) {
        this.guard_info = guard_info;
    }
}
