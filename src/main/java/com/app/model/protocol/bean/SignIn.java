/*
 * Describes a sign-in day or reward with names, two icon addresses, day text, counts, an amount, a
 * status, a boolean flag and a list of Button entries. Every field is independent, and no accessor
 * derives one value from another, so amount and amount_text, or the two icons, agree only if
 * whoever sets them keeps them in step.
 */
package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;
import java.util.List;

/**
 * A day of the sign-in calendar, or the reward of signing in.
 */
public class SignIn extends BaseProtocol {

    private String name;
    private String title;
    private String icon_url;
    /**
     * Second icon address beside icon_url; nothing here reads status to choose between them, so
     * that choice is left to the caller.
     */
    private String active_icon_url;
    private String day_text;
    private int num;
    private int amount;
    private String amount_text;
    /**
     * An int that reads 0 on a fresh instance.
     */
    private int status;
    private boolean fr_person;
    /**
     * Stored by reference and null until set, so callers that loop over it must allow for null.
     */
    private List<Button> buttons;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getActive_icon_url() {
        return active_icon_url;
    }

    public void setActive_icon_url(String active_icon_url) {
        this.active_icon_url = active_icon_url;
    }

    public String getDay_text() {
        return day_text;
    }

    public void setDay_text(String day_text) {
        this.day_text = day_text;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getAmount_text() {
        return amount_text;
    }

    public void setAmount_text(String amount_text) {
        this.amount_text = amount_text;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isFr_person() {
        return fr_person;
    }

    public void setFr_person(boolean fr_person) {
        this.fr_person = fr_person;
    }

    public List<Button> getButtons() {
        return buttons;
    }

    public void setButtons(List<Button> buttons) {
        this.buttons = buttons;
    }
}
