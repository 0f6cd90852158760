/*
 * Response wrapper that adds one FeedGift popup to the fields and error checks inherited from
 * BaseProtocol.
 */
package com.app.model.protocol;

import com.app.model.protocol.bean.FeedGift;

public class FeedsGiftPopupP extends BaseProtocol{
    private FeedGift popup;

    public FeedGift getPopup() {
        return popup;
    }

    public void setPopup(FeedGift popup) {
        this.popup = popup;
    }
}
