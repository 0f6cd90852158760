/*
 * Carries a red packet's id, title, content and avatar address as four strings, each stored and
 * handed back unchanged by its accessors.
 */
package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

/**
 * A red packet pushed or opened.
 */
public class RedPacket extends BaseProtocol {

    /**
     * The id is a String here, while RedBao and RedBaoInfo keep red_packet_id as an int, so moving
     * a value between them needs parsing.
     */
    private String id;
    private String title;
    private String content;
    private String avatar_url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }
}
