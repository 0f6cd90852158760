/*
 * Describes one gift panel tab: its kind, title, icon and link addresses, and two gift lists next
 * to the BaseProtocol fields.
 */
package com.app.model.protocol.bean;

import android.text.TextUtils;
import annotation.JsonField;
import com.app.model.protocol.BaseProtocol;
import java.util.List;

/**
 * A tab of the gift panel: gifts, or the bag's props.
 */
public class GiftP extends BaseProtocol {

    private String type;
    private String title;
    private String icon_url;
    private String app_url;
    /**
     * Stored as passed in, so later changes to the caller's list show through getGifts.
     */
    private List<Gift> gifts;
    /**
     * A second list of the same Gift type; nothing here ties which list is filled to type, and
     * both are null until set.
     */
    private List<Gift> props;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getApp_url() {
        return app_url;
    }

    public void setApp_url(String app_url) {
        this.app_url = app_url;
    }

    public List<Gift> getGifts() {
        return gifts;
    }

    public void setGifts(List<Gift> gifts) {
        this.gifts = gifts;
    }

    public List<Gift> getProps() {
        return props;
    }

    public void setProps(List<Gift> props) {
        this.props = props;
    }

    /** 背包 */
    @JsonField(serialize = false)
    public boolean isBagGift() {
        // Exact match on "bag"; null or any other word, such as "Bag", gives false.
        return TextUtils.equals(type, "bag");
    }
}
