/*
 * Holds an amount with two kind markers, a String type and an int account_type, as plain accessors
 * on a BaseProtocol subtype.
 */
package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

/**
 * A balance of the user (diamonds or vip): its amount and kind.
 */
public class UserItem extends BaseProtocol {

    /**
     * A plain int with no sign or range check; it is 0 until set.
     */
    private int amount;
    private String type;
    private int account_type;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getAccount_type() {
        return account_type;
    }

    public void setAccount_type(int account_type) {
        this.account_type = account_type;
    }
}
