/*
 * Holds how a recharge page is set up: a type string, several text and url fields, two banner
 * indexes, two flags, an optional close popup and lists of products, channels, banners and
 * buttons. Four predicates each compare type with one fixed word and carry JsonField(serialize =
 * false) like those of the sibling types; an unknown or null type makes all four false.
 */
package com.app.model.protocol.bean;

import android.text.TextUtils;
import annotation.JsonField;
import java.util.List;

/**
 * How to recharge: the kind of recharge page (type), its products, channels and banners.
 */
public class Recharge {

    private String type;
    /**
     * fee_fr is kept as a plain string and used by nothing in this class.
     */
    private String fee_fr;
    private String content;
    private String icon;
    private String recharge_url;
    private String product_type;
    /**
     * banner_selected and banner_first_selected are plain ints defaulting to 0; nothing here
     * checks them against the size of banners, so a value past the end is kept as is.
     */
    private int banner_selected;
    private int banner_first_selected;
    private boolean is_more;
    /**
     * show_close_popup and close_popup are set independently, so the flag can be true while
     * close_popup is null.
     */
    private boolean show_close_popup;
    private ClosePopup close_popup;
    /**
     * Each list getter returns null, not an empty list, when nothing was set.
     */
    private List<Product> products;
    private List<PaymentChannel> payment_channels;
    private List<RechargeBanner> banners;
    private List<Button> buttons;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFee_fr() {
        return fee_fr;
    }

    public void setFee_fr(String fee_fr) {
        this.fee_fr = fee_fr;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getRecharge_url() {
        return recharge_url;
    }

    public void setRecharge_url(String recharge_url) {
        this.recharge_url = recharge_url;
    }

    public String getProduct_type() {
        return product_type;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }

    public int getBanner_selected() {
        return banner_selected;
    }

    public void setBanner_selected(int banner_selected) {
        this.banner_selected = banner_selected;
    }

    public int getBanner_first_selected() {
        return banner_first_selected;
    }

    public void setBanner_first_selected(int banner_first_selected) {
        this.banner_first_selected = banner_first_selected;
    }

    public boolean isIs_more() {
        return is_more;
    }

    public void setIs_more(boolean is_more) {
        this.is_more = is_more;
    }

    public boolean isShow_close_popup() {
        return show_close_popup;
    }

    public void setShow_close_popup(boolean show_close_popup) {
        this.show_close_popup = show_close_popup;
    }

    public ClosePopup getClose_popup() {
        return close_popup;
    }

    public void setClose_popup(ClosePopup close_popup) {
        this.close_popup = close_popup;
    }

    public List<Product> getProducts() {
        return products;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }

    public List<PaymentChannel> getPayment_channels() {
        return payment_channels;
    }

    public void setPayment_channels(List<PaymentChannel> payment_channels) {
        this.payment_channels = payment_channels;
    }

    public List<RechargeBanner> getBanners() {
        return banners;
    }

    public void setBanners(List<RechargeBanner> banners) {
        this.banners = banners;
    }

    public List<Button> getButtons() {
        return buttons;
    }

    public void setButtons(List<Button> buttons) {
        this.buttons = buttons;
    }

    /** 网页充值弹窗 */
    @JsonField(serialize = false)
    public boolean isRechargeNormalWeb() {
        // TextUtils.equals gives false for a null type, so a Recharge without a type matches none
        // of the four page kinds.
        return TextUtils.equals(type, "normal_web");
    }

    /** 打开充值网页 */
    @JsonField(serialize = false)
    public boolean isRechargeWeb() {
        // Exact comparison keeps "web" and "normal_web" apart: type "normal_web" makes
        // isRechargeWeb false.
        return TextUtils.equals(type, "web");
    }

    /** 原生钻石充值 */
    @JsonField(serialize = false)
    public boolean isRechargeAndroidDiamond() {
        // "android_diamond" and "android_vip" are likewise distinct; a type such as "android"
        // matches neither.
        return TextUtils.equals(type, "android_diamond");
    }

    /** 原生会员充值 */
    @JsonField(serialize = false)
    public boolean isRechargeAndroidVip() {
        return TextUtils.equals(type, "android_vip");
    }
}
