/*
 * Holds one product entry as plain fields with paired getters and setters: identity strings,
 * numeric amounts next to their display-text twins, bonus grants, tip and client link fields, a
 * countdown, a banner index and a selection flag. No accessor validates or derives anything, so
 * every text field only reflects its last setter call.
 */
package com.app.model.protocol.bean;

/**
 * 协议对应java bean
 */
public class Product {
    //协议参数字段，请勿轻易修改

    private String id;
    /**
     * id, type, name and tag are free strings; nothing here checks type against a fixed set of
     * values.
     */
    private String type;
    private String name;
    private String tag;
    /**
     * amount is an int while amount_text is a separate string; no setter derives one from the
     * other, so changing amount alone leaves its text stale.
     */
    private int amount;
    /**
     * original_amount and preferential_amount follow the same pattern, each paired with its own
     * _text field that is set on its own.
     */
    private int original_amount;
    private String amount_text;
    /**
     * The vip and noble grants are strings, while the diamond grant is a long with its own text
     * field, so the three need different handling.
     */
    private String give_vip_amount;
    private String give_noble_amount;
    private int preferential_amount;
    private String original_amount_text;
    private long give_diamond_amount;
    private String give_diamond_text;
    /**
     * tip and tip_icon, like client_amount_text and client_url, are independent strings with no
     * link enforced between them.
     */
    private String tip;
    private String preferential_amount_text;
    private String client_amount_text;
    private String client_url;
    private String diamond_icon;
    private String tip_icon;
    /**
     * countdown is a bare int with no unit or ticking logic here; it only holds the last value
     * set.
     */
    private int countdown;
    /**
     * The banner page shown with this product.
     */
    private int current_index;
    /**
     * num is a string with a separate num_text, both set independently like the amount pairs.
     */
    private String num;
    private String num_text;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getNum_text() {
        return num_text;
    }

    public void setNum_text(String num_text) {
        this.num_text = num_text;
    }

    public boolean isIs_selected() {
        return is_selected;
    }

    public void setIs_selected(boolean is_selected) {
        this.is_selected = is_selected;
    }

    /**
     * Declared after its accessors, which Java allows; it is the only boolean in this class and
     * starts false until set.
     */
    private boolean is_selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getOriginal_amount() {
        return original_amount;
    }

    public void setOriginal_amount(int original_amount) {
        this.original_amount = original_amount;
    }

    public String getAmount_text() {
        return amount_text;
    }

    public void setAmount_text(String amount_text) {
        this.amount_text = amount_text;
    }

    public String getGive_vip_amount() {
        return give_vip_amount;
    }

    public void setGive_vip_amount(String give_vip_amount) {
        this.give_vip_amount = give_vip_amount;
    }

    public String getGive_noble_amount() {
        return give_noble_amount;
    }

    public void setGive_noble_amount(String give_noble_amount) {
        this.give_noble_amount = give_noble_amount;
    }

    public int getPreferential_amount() {
        return preferential_amount;
    }

    public void setPreferential_amount(int preferential_amount) {
        this.preferential_amount = preferential_amount;
    }

    public String getOriginal_amount_text() {
        return original_amount_text;
    }

    public void setOriginal_amount_text(String original_amount_text) {
        this.original_amount_text = original_amount_text;
    }

    public long getGive_diamond_amount() {
        return give_diamond_amount;
    }

    public void setGive_diamond_amount(long give_diamond_amount) {
        this.give_diamond_amount = give_diamond_amount;
    }

    public String getGive_diamond_text() {
        return give_diamond_text;
    }

    public void setGive_diamond_text(String give_diamond_text) {
        this.give_diamond_text = give_diamond_text;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getPreferential_amount_text() {
        return preferential_amount_text;
    }

    public void setPreferential_amount_text(String preferential_amount_text) {
        this.preferential_amount_text = preferential_amount_text;
    }

    public String getClient_amount_text() {
        return client_amount_text;
    }

    public void setClient_amount_text(String client_amount_text) {
        this.client_amount_text = client_amount_text;
    }

    public String getClient_url() {
        return client_url;
    }

    public void setClient_url(String client_url) {
        this.client_url = client_url;
    }

    public String getDiamond_icon() {
        return diamond_icon;
    }

    public void setDiamond_icon(String diamond_icon) {
        this.diamond_icon = diamond_icon;
    }

    public String getTip_icon() {
        return tip_icon;
    }

    public void setTip_icon(String tip_icon) {
        this.tip_icon = tip_icon;
    }

    public int getCountdown() {
        return countdown;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    /**
     * Returns the banner index as last set; it is not bounds-checked against any page count.
     */
    public int getCurrent_index() {
        return current_index;
    }

    public void setCurrent_index(int current_index) {
        this.current_index = current_index;
    }
}
