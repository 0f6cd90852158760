package com.app.model.protocol.bean;

/**
 * Event telling that a common word was added (flag) with its content.
 */
public class CommendWordEventBus {

    private String content;
    private int flag;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    /**
     * This is the only constructor, so there is no no-arg form. flag is a raw int code.
     */
    public CommendWordEventBus(String content, int flag) {
        this.content = content;
        this.flag = flag;
    }
}
