package app.pay;

/**
 * 统一支付请求：支付类型（"01" 微信小程序，"04" 支付宝小程序）和服务器给出的支付参数（JSON）。
 */
public class BasePresenter {

    public String payType;
    /**
     * Parsed as a JSON object by sendPayRequest. Unparsable text gives result code "3000".
     */
    public String payRequest;
}
