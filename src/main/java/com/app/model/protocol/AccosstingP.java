package com.app.model.protocol;

import com.app.model.protocol.bean.RingMessage;
import java.util.List;

/**
 * Accosting messages (greetings sent to new users) and the replies the user has set.
 */
public class AccosstingP extends BaseProtocol {

    /**
     * current_num and max_message_num are plain ints, so both read 0 if never set.
     */
    private int current_num;
    private int max_message_num;
    private String tip;
    private List<String> support_types;
    /**
     * ReplyMessage extends Form rather than BaseProtocol, so each entry can also be sent back as a
     * request form.
     */
    private List<ReplyMessage> reply_messages;
    private List<RingMessage> ring_messages;

    public int getCurrent_num() {
        return current_num;
    }

    public void setCurrent_num(int current_num) {
        this.current_num = current_num;
    }

    public int getMax_message_num() {
        return max_message_num;
    }

    public void setMax_message_num(int max_message_num) {
        this.max_message_num = max_message_num;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public List<String> getSupport_types() {
        return support_types;
    }

    public void setSupport_types(List<String> support_types) {
        this.support_types = support_types;
    }

    public List<ReplyMessage> getReply_messages() {
        return reply_messages;
    }

    public void setReply_messages(List<ReplyMessage> reply_messages) {
        this.reply_messages = reply_messages;
    }

    public List<RingMessage> getRing_messages() {
        return ring_messages;
    }

    public void setRing_messages(List<RingMessage> ring_messages) {
        this.ring_messages = ring_messages;
    }
}
