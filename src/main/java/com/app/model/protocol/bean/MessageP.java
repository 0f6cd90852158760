/*
 * Carries a model name, a report url and a raw message list. On each call getMessages builds a new
 * list typed by the class that payloadClass picks for model, and converts items of other types
 * through a JSON string round trip.
 */
package com.app.model.protocol.bean;

import annotation.JsonField;
import com.app.model.dao.bean.ChatMsgDM;
import com.app.model.protocol.BaseProtocol;
import java.util.ArrayList;
import java.util.List;
import json.JsonUtil;

/**
 * A message of the live socket: model names the channel, messages its payloads (read into the channel's class), report_url the receipt to send back.
 */
public class MessageP extends BaseProtocol {

    private String model;
    private String report_url;

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getReport_url() {
        return report_url;
    }

    public void setReport_url(String report_url) {
        this.report_url = report_url;
    }

    private List<Object> messages;

    public void setMessages(List<Object> messages) {
        this.messages = messages;
    }

    /**
     * The payloads read into the class of the channel; null for a channel that carries none (status)
     * or that nothing here reads.
     */
    @JsonField(serialize = false)
    public List<Object> getMessages() {
        // The class is looked up before the list is checked, so a model without a class returns
        // null even when messages holds items.
        Class<?> cls = payloadClass(model);
        if (cls == null || messages == null) return null;
        List<Object> list = new ArrayList<>();
        for (Object item : messages) {
            // Null items are skipped, so three raw items with one null yield a list of two.
            if (item == null) continue;
            // Items already of the target class are kept as they are; others are written to JSON
            // and parsed back as that class.
            list.add(cls.isInstance(item) ? item : JsonUtil.parseObject(JsonUtil.toJSONString(item), cls));
        }
        return list;
    }

    /**
     * Package-private lookup from model name to payload class; several names share a class, e.g.
     * both "family" and "group" map to MemberGroup.
     */
    static Class<?> payloadClass(String model) {
        if (model == null) return null;
        switch (model) {
            case "chat":
            case "chat_dialog":
                return ChatMsgDM.class;
            case "dialog":
            case "reverse_dialog":
            case "fast_match":
                return AgoraDialog.class;
            case "interaction":
                return InterAction.class;
            case "order":
                return RechargeOrder.class;
            case "gift":
                return Gift.class;
            case "operation":
                return Operation.class;
            case "popup":
                return Popup.class;
            case "red":
                return RedPacket.class;
            case "family":
            case "group":
                return MemberGroup.class;
            case "family_chats":
            case "group_chats":
                return Chat.class;
            case "headlines":
                return Headline.class;
            case "system_guide":
                return SystemGuide.class;
            // Any name not listed, including a case difference such as "Chat", falls through to
            // null.
            default:
                return null;
        }
    }
}
