/*
 * Holds one channel's id, type, name, icon url, give_diamond_amount string and selection flag,
 * with four predicates that each compare type with one fixed word.
 */
package com.app.model.protocol.bean;

import android.text.TextUtils;
import annotation.JsonField;

/**
 * A payment channel of the recharge dialog; type tells which.
 */
public class PaymentChannel {

    private int id;
    private String type;
    private String name;
    private String icon_url;
    /**
     * give_diamond_amount is kept as a String, so any numeric use needs parsing by the caller.
     */
    private String give_diamond_amount;
    private boolean is_selected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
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

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getGive_diamond_amount() {
        return give_diamond_amount;
    }

    public void setGive_diamond_amount(String give_diamond_amount) {
        this.give_diamond_amount = give_diamond_amount;
    }

    /**
     * The accessor keeps the field's is_ prefix, giving isIs_selected; nothing here keeps only one
     * channel selected.
     */
    public boolean isIs_selected() {
        return is_selected;
    }

    public void setIs_selected(boolean is_selected) {
        this.is_selected = is_selected;
    }

    @JsonField(serialize = false)
    public boolean isWeixin() {
        // TextUtils.equals is null-safe, so a null type answers false here and in the other three
        // predicates.
        return TextUtils.equals(type, "weixin");
    }

    @JsonField(serialize = false)
    public boolean isAlipay() {
        return TextUtils.equals(type, "alipay");
    }

    @JsonField(serialize = false)
    public boolean isNetpayWeixin() {
        // Matching is exact: "netpay_weixin" does not satisfy isWeixin, and "weixin" does not
        // satisfy isNetpayWeixin.
        return TextUtils.equals(type, "netpay_weixin");
    }

    @JsonField(serialize = false)
    public boolean isNetpayAlipay() {
        return TextUtils.equals(type, "netpay_alipay");
    }
}
