package com.app.model.protocol;

/**
 * An order made with a payment channel: what the SDK or web page needs to pay it.
 */
public class PaymentsP extends BaseProtocol {

    /**
     * An int, so it reads 0 if never set. payment_no is the string form kept beside it.
     */
    private int payment_id;
    private String payment_no;
    private String product_name;
    /**
     * Held as a string, so no floating-point rounding is applied to the amount here.
     */
    private String amount;
    private String url;
    private String result_url;
    private String notify_url;
    private String partner;
    private String seller;
    private String secret_key;
    private String public_key;
    /**
     * partner, seller, app_id and the keys are plain strings and stay null for a channel that does
     * not send them.
     */
    private String app_id;
    /**
     * Reads false if never set.
     */
    private boolean rsa2;
    /**
     * Camel case, unlike the snake_case fields beside it.
     */
    private String appPayRequest;

    public int getPayment_id() {
        return payment_id;
    }

    public void setPayment_id(int payment_id) {
        this.payment_id = payment_id;
    }

    public String getPayment_no() {
        return payment_no;
    }

    public void setPayment_no(String payment_no) {
        this.payment_no = payment_no;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getResult_url() {
        return result_url;
    }

    public void setResult_url(String result_url) {
        this.result_url = result_url;
    }

    public String getNotify_url() {
        return notify_url;
    }

    public void setNotify_url(String notify_url) {
        this.notify_url = notify_url;
    }

    public String getPartner() {
        return partner;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public String getSeller() {
        return seller;
    }

    public void setSeller(String seller) {
        this.seller = seller;
    }

    public String getSecret_key() {
        return secret_key;
    }

    public void setSecret_key(String secret_key) {
        this.secret_key = secret_key;
    }

    public String getPublic_key() {
        return public_key;
    }

    public void setPublic_key(String public_key) {
        this.public_key = public_key;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public boolean isRsa2() {
        return rsa2;
    }

    public void setRsa2(boolean rsa2) {
        this.rsa2 = rsa2;
    }

    public String getAppPayRequest() {
        return appPayRequest;
    }

    public void setAppPayRequest(String appPayRequest) {
        this.appPayRequest = appPayRequest;
    }
}
