package com.app.model.protocol;

/**
 * Result of a real-name verification.
 */
public class AliverifyP extends BaseProtocol {

    private int status;
    private String status_text;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatus_text() {
        return status_text;
    }

    public void setStatus_text(String status_text) {
        this.status_text = status_text;
    }
}
