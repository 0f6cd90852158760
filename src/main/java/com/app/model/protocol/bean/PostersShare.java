/*
 * Holds one poster's image url, QR code image url, code size and position, invite code and its
 * position, all as strings with no parsing here.
 */
package com.app.model.protocol.bean;

/**
 * An invitation poster; positions and sizes are "x,y" strings.
 */
public class PostersShare {

    private String poster_url;
    private String qrcode_url;
    /**
     * Size and both positions stay raw strings; splitting them into two numbers is left to whoever
     * reads them, and a malformed value is not detected here.
     */
    private String qrcode_size;
    private String qrcode_position;
    /**
     * The invite code is an independent string; nothing ties it to the code image url.
     */
    private String invite_code;
    private String invite_code_position;

    public String getPoster_url() {
        return poster_url;
    }

    public void setPoster_url(String poster_url) {
        this.poster_url = poster_url;
    }

    public String getQrcode_url() {
        return qrcode_url;
    }

    public void setQrcode_url(String qrcode_url) {
        this.qrcode_url = qrcode_url;
    }

    public String getQrcode_size() {
        return qrcode_size;
    }

    public void setQrcode_size(String qrcode_size) {
        this.qrcode_size = qrcode_size;
    }

    public String getQrcode_position() {
        return qrcode_position;
    }

    public void setQrcode_position(String qrcode_position) {
        this.qrcode_position = qrcode_position;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public String getInvite_code_position() {
        return invite_code_position;
    }

    public void setInvite_code_position(String invite_code_position) {
        this.invite_code_position = invite_code_position;
    }
}
