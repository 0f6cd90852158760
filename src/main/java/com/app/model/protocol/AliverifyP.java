package com.app.model.protocol;

/**
 * Result of a real-name verification; when one is started, the Alipay certification page
 * (certify_url) and the id its result is later asked by (certify_id).
 */
public class AliverifyP extends BaseProtocol {

    private int status;
    private String status_text;
    /**
     * Set only when a verification is started: open this page, then ask for the result using
     * certify_id.
     */
    private String certify_url;
    private String certify_id;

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

    public String getCertify_url() {
        return certify_url;
    }

    public void setCertify_url(String certify_url) {
        this.certify_url = certify_url;
    }

    public String getCertify_id() {
        return certify_id;
    }

    public void setCertify_id(String certify_id) {
        this.certify_id = certify_id;
    }
}
