/*
 * Carries one chat message: the server id, a local id, the target user id, the content and its
 * type, and for media a duration, a storage url and a size.
 */
package com.app.model.protocol.bean;

/**
 * A chat message as it is sent to the server.
 */
public class ChatMsgs {

    /**
     * id is an int that stays zero until set, while local_id is a separate string key set by the
     * caller.
     */
    private int id;
    private String local_id;
    /**
     * user_id is a string here, unlike the int id field above.
     */
    private String user_id;
    private String content;
    private String content_type;
    /**
     * duration and size are strings, not numbers, so a caller must format them before setting and
     * parse them after reading.
     */
    private String duration;
    private String file_oss_url;
    private String size;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLocal_id() {
        return local_id;
    }

    public void setLocal_id(String local_id) {
        this.local_id = local_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent_type() {
        return content_type;
    }

    public void setContent_type(String content_type) {
        this.content_type = content_type;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getFile_oss_url() {
        return file_oss_url;
    }

    public void setFile_oss_url(String file_oss_url) {
        this.file_oss_url = file_oss_url;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
