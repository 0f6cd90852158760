/*
 * Three values for one red packet message, a numeric id, a text content and a numeric status, each
 * stored and returned unchanged by its accessor pair.
 */
package com.app.model.protocol.bean;

/**
 * Content of a red packet message; status 0 is not yet opened.
 */
public class RedBao {

    private int red_packet_id;
    private String content;
    /**
     * An int, so a fresh instance reads 0 until setStatus is called.
     */
    private int status;

    public int getRed_packet_id() {
        return red_packet_id;
    }

    public void setRed_packet_id(int red_packet_id) {
        this.red_packet_id = red_packet_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
