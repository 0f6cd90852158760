package com.app.model.protocol;

/**
 * The client's colour theme.
 */
public class ClientThemesP extends BaseProtocol {

    private String client_theme;

    public String getClient_theme() {
        return client_theme;
    }

    public void setClient_theme(String client_theme) {
        this.client_theme = client_theme;
    }
}
