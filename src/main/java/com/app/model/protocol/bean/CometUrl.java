/*
 * Adds one string, the socket client address, to what BaseProtocol carries; the address is stored
 * as given, with no parsing or check.
 */
package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

/**
 * The address of the live message socket.
 */
public class CometUrl extends BaseProtocol {

    private String ws_client_url;

    public String getWs_client_url() {
        return ws_client_url;
    }

    public void setWs_client_url(String ws_client_url) {
        this.ws_client_url = ws_client_url;
    }
}
