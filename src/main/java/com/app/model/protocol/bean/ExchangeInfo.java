package com.app.model.protocol.bean;

/**
 * A request to exchange WeChat ids; status 1 is agreed.
 */
public class ExchangeInfo {

    private String weixin_no;
    /**
     * An absent status reads as 0, which is not the agreed value 1.
     */
    private int status;

    public String getWeixin_no() {
        return weixin_no;
    }

    public void setWeixin_no(String weixin_no) {
        this.weixin_no = weixin_no;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
