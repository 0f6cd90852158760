package com.app.model.protocol;

/**
 * The client's colour theme.
 */
public class ClientThemesP extends BaseProtocol {

    /**
     * Null until set, so a reply without a theme leaves it null; check it before reading file_url
     * or version_code.
     */
    private ClientTheme client_theme;

    public ClientTheme getClient_theme() {
        return client_theme;
    }

    public void setClient_theme(ClientTheme client_theme) {
        this.client_theme = client_theme;
    }

    /** 主题包：下载地址和版本 */
    public static class ClientTheme {
        private String file_url;
        private int version_code;

        public String getFile_url() {
            return file_url;
        }

        public void setFile_url(String file_url) {
            this.file_url = file_url;
        }

        public int getVersion_code() {
            return version_code;
        }

        public void setVersion_code(int version_code) {
            this.version_code = version_code;
        }
    }
}
