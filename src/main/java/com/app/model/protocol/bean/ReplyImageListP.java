/*
 * Pairs a numeric limit, max_num, with a list of Photo entries; the list is stored by reference,
 * so the caller's list and this object's list are the same one.
 */
package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;
import java.util.List;

/**
 * The user's reply photos.
 */
public class ReplyImageListP extends BaseProtocol {

    private int max_num;
    private List<Photo> reply_messages;

    public int getMax_num() {
        return max_num;
    }

    public void setMax_num(int max_num) {
        this.max_num = max_num;
    }

    public List<Photo> getReply_messages() {
        return reply_messages;
    }

    public void setReply_messages(List<Photo> reply_messages) {
        this.reply_messages = reply_messages;
    }
}
