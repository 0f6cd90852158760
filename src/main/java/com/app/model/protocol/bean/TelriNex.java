/*
 * Carries one screen's title and subtitle, an int backend_wait with its tip text, a list of
 * strings, two lists of User and a free-match text. Every list is stored and returned by
 * reference, and each reads as null until set.
 */
package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;
import java.util.List;

/**
 * The speed-dating page: its texts and whether a match is being waited for (backend_wait 1);
 * the users shown on its planet, the free-match text and the users floated across the screen.
 */
public class TelriNex extends BaseProtocol {

    private String title;
    private String sub_title;
    /**
     * An int rather than a boolean, so a fresh instance reads 0 and any other number can be stored
     * without a check.
     */
    private int backend_wait;
    private String backend_wait_tip;
    private List<String> contents;
    /**
     * users and floating_users are separate lists of the same type; one User object may sit in
     * both, and a change made to it through one list shows in the other.
     */
    private List<User> users;
    private String free_fast_text;
    private List<User> floating_users;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public int getBackend_wait() {
        return backend_wait;
    }

    public void setBackend_wait(int backend_wait) {
        this.backend_wait = backend_wait;
    }

    public String getBackend_wait_tip() {
        return backend_wait_tip;
    }

    public void setBackend_wait_tip(String backend_wait_tip) {
        this.backend_wait_tip = backend_wait_tip;
    }

    public List<String> getContents() {
        return contents;
    }

    public void setContents(List<String> contents) {
        this.contents = contents;
    }

    public List<User> getUsers() {
        return users;
    }

    public void setUsers(List<User> users) {
        this.users = users;
    }

    public String getFree_fast_text() {
        return free_fast_text;
    }

    public void setFree_fast_text(String free_fast_text) {
        this.free_fast_text = free_fast_text;
    }

    public List<User> getFloating_users() {
        return floating_users;
    }

    public void setFloating_users(List<User> floating_users) {
        this.floating_users = floating_users;
    }
}
