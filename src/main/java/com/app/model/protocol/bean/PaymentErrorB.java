package com.app.model.protocol.bean;

/**
 * The error of a payment attempt as the payment page reports it.
 */
public class PaymentErrorB {

    public String error_code;
    public String error_string;

    @Override
    public String toString() {
        // Serializes the object itself, so both public fields appear in the returned text.
        return json.JsonUtil.toJSONString(this);
    }
}
