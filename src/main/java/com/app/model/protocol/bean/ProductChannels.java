/*
 * BaseProtocol response carrying two strings, a phone number and a time text, each stored and
 * returned unchanged.
 */
package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

/**
 * Customer service contact.
 */
public class ProductChannels extends BaseProtocol {

    /**
     * The number is a String, so leading zeros or symbols survive unchanged.
     */
    private String service_mobile;
    private String service_time;

    public String getService_mobile() {
        return service_mobile;
    }

    public void setService_mobile(String service_mobile) {
        this.service_mobile = service_mobile;
    }

    public String getService_time() {
        return service_time;
    }

    public void setService_time(String service_time) {
        this.service_time = service_time;
    }
}
