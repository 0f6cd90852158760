/*
 * Carries one order's number, status text and description together with a nested balance object;
 * all four are references, so each reads as null until its setter runs.
 */
package com.app.model.protocol.bean;

/**
 * A paid order pushed by the server, with the new balance.
 */
public class RechargeOrder {

    private String order_no;
    private String status;
    private String description;
    /**
     * Held by reference: the getter returns the same UserItem the setter received, so a change
     * made through either side shows in both.
     */
    private UserItem balance;

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public UserItem getBalance() {
        return balance;
    }

    public void setBalance(UserItem balance) {
        this.balance = balance;
    }
}
