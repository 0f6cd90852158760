/*
 * Puts a "status" entry of 0 into the inherited result at construction; setStatus rewrites both
 * that entry and the private field.
 */
package com.app.model;

import app.json.WeexResult;

public class WeexCallbackDataB extends WeexResult {
    public final int STATUS_SUCCESS = 0;
    public final int STATUS_ERROR = -1;
    private int status = STATUS_SUCCESS;

    public WeexCallbackDataB() {
        put("status", STATUS_SUCCESS);
    }

    public void setStatus(int status) {
        this.status = status;
        put("status", status);
    }

}
