/*
 * Report-message model holding an action, a model string and chat_ids, a comma-joined id list that
 * addChatIds extends in place rather than replaces.
 */
package com.app.model.protocol.bean;

import android.text.TextUtils;

import annotation.SerializeOption;

import java.util.List;

/**
 * 上报消息相关数据模型
 */

public class ReportMsgModel {

    private String action;
    private String chat_ids;
    private String model;

    public String getAction() {
        return action;
    }

    public String getChat_ids() {
        return chat_ids;
    }

    public String getModel() {
        return model;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setChat_ids(String chat_ids) {
        this.chat_ids = chat_ids;
    }

    public void setModel(String model) {
        this.model = model;
    }

    /**
     * 添加消息ID列表记录
     *
     * @param chatIds 被添加的消息ID列表
     */
    @SerializeOption(serialize = false)
    public void addChatIds(List<String> chatIds) {
        // Null or empty input returns without touching chat_ids.
        if (null != chatIds && !chatIds.isEmpty()) {
            StringBuilder builder = new StringBuilder();

            // Existing text is kept first, so earlier ids stay ahead of the new ones.
            if (!TextUtils.isEmpty(chat_ids)) {
                builder.append(chat_ids).append(",");
            }

            // Each new id gets a trailing comma and duplicates are kept; e.g. null chat_ids plus
            // ["b","c"] becomes "b,c,".
            for (String id : chatIds) {
                builder.append(id).append(",");
            }
            //设置到目标变量中
            chat_ids = builder.toString();
        }
    }
}
