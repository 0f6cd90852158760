package com.app.model;

/**
 * Callback with one int: a status, an index or a choice, as the caller defines it.
 */
public interface CustomerCallback {
    /**
     * No value of code is reserved here; each caller decides what it means.
     */
    void customerCallback(int code);
}
