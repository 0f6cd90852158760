/*
 * Groups a list of tag texts with one text colour and one background colour shared by every tag in
 * it.
 */
package com.app.model.protocol.bean;

import java.util.List;

/**
 * Tags with their colours ("#rrggbb").
 */
public class UserTag {

    /**
     * Colours are kept as raw strings; nothing here parses or checks their format.
     */
    private String text_color;
    private String back_color;
    /**
     * Stored by reference and null until setList is called.
     */
    private List<String> list;

    public String getText_color() {
        return text_color;
    }

    public void setText_color(String text_color) {
        this.text_color = text_color;
    }

    public String getBack_color() {
        return back_color;
    }

    public void setBack_color(String back_color) {
        this.back_color = back_color;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
