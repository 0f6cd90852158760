package com.app.model.form;

/**
 * A payment to make: the url that gives the order's payment data, the pay type (alipay_sdk,
 * weixin_sdk, ...), the order id and the amount; showTip asks for the result to be shown.
 */
public class PayForm extends Form {
    public String url;
    public String payType;
    public String orderId;
    public double amount;
    public boolean showTip = false;

    public PayForm(String url, String payType, String orderId, double amount) {
        this.url = url;
        this.payType = payType;
        this.orderId = orderId;
        this.amount = amount;
    }
}
