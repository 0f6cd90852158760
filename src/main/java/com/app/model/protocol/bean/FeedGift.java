/*
 * Carries a feed gift prompt: a title and content text, the Gift it offers, and a list of Button
 * entries, each held as a plain field with a getter and setter and no checks.
 */
package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

import java.util.List;

public class FeedGift extends BaseProtocol {
    /**
     * The list is stored by reference, so changes made through a list returned by getButtons show
     * up here too.
     */
    private List<Button> buttons;
    private String content;
    private Gift gift;
    private String title;

    public List<Button> getButtons() {
        return buttons;
    }

    public String getContent() {
        return content;
    }

    public Gift getGift() {
        return gift;
    }

    public String getTitle() {
        return title;
    }

    public void setButtons(List<Button> buttons) {
        this.buttons = buttons;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setGift(Gift gift) {
        this.gift = gift;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
