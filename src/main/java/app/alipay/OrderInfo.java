/*
 * Plain holder of the payment fields the server returns after placing an Alipay order. Each getter
 * returns its field as set, with no checks, and the strings stay null until set.
 */
package app.alipay;

/**
 * 支付宝订单信息：服务器下单后返回的字段。
 */
public class OrderInfo {

    /**
     * Kept as text as the server sends it, so no rounding or parsing happens here.
     */
    public String amount;
    public String paymentNo;
    public String productName;
    public String notifyUrl;
    public String partner;
    public String seller;
    /** 商户私钥，用于签名 */
    public String secretKey;
    public String publicKey;
    public String appId;
    /**
     * False until setRsa2 is called.
     */
    public boolean rsa2;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPaymentNo() {
        return paymentNo;
    }

    public void setPaymentNo(String paymentNo) {
        this.paymentNo = paymentNo;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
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

    public String getSecretKey() {
        return secretKey;
    }

    /**
     * getPrivateKey reads this same field, so setting it changes what both getters return.
     */
    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    /** 签名用的私钥，即服务器给的 secret_key */
    public String getPrivateKey() {
        // There is no separate private-key field; this is a second name for secretKey.
        return secretKey;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public boolean isRsa2() {
        return rsa2;
    }

    public void setRsa2(boolean rsa2) {
        this.rsa2 = rsa2;
    }
}
