package com.app.model.protocol;

import com.app.model.protocol.bean.SelectNumber;
import java.util.List;

/**
 * The speed-chat offer: avatars shown, price and the numbers the user can choose.
 */
public class ChatSpeedP extends BaseProtocol {

    private List<String> avatars;
    /**
     * A plain int, so it reads 0 if never set.
     */
    private int countdown;
    private String price_text;
    /**
     * SelectNumber is the same type GiftListP uses for num_options.
     */
    private List<SelectNumber> options;

    public List<String> getAvatars() {
        return avatars;
    }

    public void setAvatars(List<String> avatars) {
        this.avatars = avatars;
    }

    public int getCountdown() {
        return countdown;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public String getPrice_text() {
        return price_text;
    }

    public void setPrice_text(String price_text) {
        this.price_text = price_text;
    }

    public List<SelectNumber> getOptions() {
        return options;
    }

    public void setOptions(List<SelectNumber> options) {
        this.options = options;
    }
}
