package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

/**
 * Result of a greeting with a gift: the gift that was sent.
 */
public class GiftJallalix extends BaseProtocol {

    /**
     * Null until set; check before reading the gift.
     */
    private Gift gift_history;

    public Gift getGift_history() {
        return gift_history;
    }

    public void setGift_history(Gift gift_history) {
        this.gift_history = gift_history;
    }
}
