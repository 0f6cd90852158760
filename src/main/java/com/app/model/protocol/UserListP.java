/*
 * Carries one page of a user list together with the data the page draws around it: tab menus, a
 * completion image and link with a completed flag, a countdown, flags for the ring buttons and a
 * task popup, and two guard lists each paired with its own caption text. Every field is a plain
 * private value behind a getter and setter with no checks, so any list or string stays null until
 * its setter is called, and callers must test before iterating.
 */
package com.app.model.protocol;

import com.app.model.protocol.bean.TabMenu;
import com.app.model.protocol.bean.User;
import java.util.List;

/**
 * A page of users, with what the list page shows around it.
 */
public class UserListP extends BaseProtocol {

    /**
     * The users of this page; the guard lists below are separate lists of the same User type.
     */
    private List<User> users;
    private List<TabMenu> tabs;
    private String complete_image_url;
    private String complete_client_url;
    private boolean completed;
    /**
     * The countdown is kept as the raw number given; no unit or ticking is applied here.
     */
    private int countdown;
    /**
     * batch_ring and show_ring_button are independent flags; nothing here ties one to the other.
     */
    private boolean batch_ring;
    private boolean show_ring_button;
    private boolean tasks_popup;
    /**
     * Each guard list has its own text field, current with current_guard_list_text and lost with
     * lost_guard_list_text; setting one does not touch its partner.
     */
    private List<User> current_guard_list;
    private String current_guard_list_text;
    private List<User> lost_guard_list;
    private String lost_guard_list_text;

    public List<User> getUsers() {
        return users;
    }

    public void setUsers(List<User> users) {
        this.users = users;
    }

    public List<TabMenu> getTabs() {
        return tabs;
    }

    public void setTabs(List<TabMenu> tabs) {
        this.tabs = tabs;
    }

    public String getComplete_image_url() {
        return complete_image_url;
    }

    public void setComplete_image_url(String complete_image_url) {
        this.complete_image_url = complete_image_url;
    }

    public String getComplete_client_url() {
        return complete_client_url;
    }

    public void setComplete_client_url(String complete_client_url) {
        this.complete_client_url = complete_client_url;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public int getCountdown() {
        return countdown;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public boolean isBatch_ring() {
        return batch_ring;
    }

    public void setBatch_ring(boolean batch_ring) {
        this.batch_ring = batch_ring;
    }

    public boolean isShow_ring_button() {
        return show_ring_button;
    }

    public void setShow_ring_button(boolean show_ring_button) {
        this.show_ring_button = show_ring_button;
    }

    public boolean isTasks_popup() {
        return tasks_popup;
    }

    public void setTasks_popup(boolean tasks_popup) {
        this.tasks_popup = tasks_popup;
    }

    public List<User> getCurrent_guard_list() {
        return current_guard_list;
    }

    public void setCurrent_guard_list(List<User> current_guard_list) {
        this.current_guard_list = current_guard_list;
    }

    public String getCurrent_guard_list_text() {
        return current_guard_list_text;
    }

    public void setCurrent_guard_list_text(String current_guard_list_text) {
        this.current_guard_list_text = current_guard_list_text;
    }

    public List<User> getLost_guard_list() {
        return lost_guard_list;
    }

    public void setLost_guard_list(List<User> lost_guard_list) {
        this.lost_guard_list = lost_guard_list;
    }

    public String getLost_guard_list_text() {
        return lost_guard_list_text;
    }

    public void setLost_guard_list_text(String lost_guard_list_text) {
        this.lost_guard_list_text = lost_guard_list_text;
    }
}
