/*
 * One choice in a count picker: the number itself as an int plus two display strings, desc and
 * num_text, set independently of it.
 */
package com.app.model.protocol.bean;

/**
 * A count to choose (gifts to send, speed chat).
 */
public class SelectNumber {

    private int num;
    private String desc;
    private String num_text;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getNum_text() {
        return num_text;
    }

    public void setNum_text(String num_text) {
        this.num_text = num_text;
    }
}
